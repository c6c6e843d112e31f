package com.rennorio.haircolorchanger.util;

public class UserObjects {
    private static String fileLocation = "";

    public static String getFileLocation() {
        return fileLocation;
    }
}
