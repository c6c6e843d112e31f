/*
 * Drives a two-stage photo editor over the picture held in MainActivity.bitmap. In the first stage
 * the user paints or erases a hair area on a PaintView, then recolours it by palette, picked
 * colour, hue wheel, opacity slider or feather slider. Each of these opens a panel whose preview
 * survives only if the apply button copies it into the PaintView's kept bitmaps. The next button
 * passes the result on as next_bitmap, where filters, accessory overlays and frames are previewed
 * and applied in turn, and SaveImage writes next_bitmap to external storage. onBackPressed closes
 * whichever panel is open, innermost first, and asks before leaving the screen.
 */
package com.rennorio.haircolorchanger;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.example.jony_filters.Mix_Filters;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.rennorio.haircolorchanger.adapters.HorizontalImageAdapterAccesories;
import com.rennorio.haircolorchanger.adapters.HorizontalImageAdapterFilter;
import com.rennorio.haircolorchanger.adapters.HorizontalImageAdapterFrames;
import com.rennorio.haircolorchanger.adapters.HorizontalImageAdapterHairColor;
import com.rennorio.haircolorchanger.adapters.HorizontalImageAdapterHairColorMain;
import com.rennorio.haircolorchanger.util.UserObjects;
import com.rennorio.haircolorchanger.widget.ScrollSeek;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Hue changes arrive through the ScrollSeek callbacks and opacity and feather through the
 * DiscreteSeekBar callbacks. Clicks on the apply, feather, opacity, help, picker, close,
 * before/after, filter, accessory, frame and wheel-step views all go to onClick; the other buttons
 * get their own listeners in onCreate.
 */
public class HairColorChangerActivity extends Activity implements
		ScrollSeek.OnWheelChangeListener, View.OnClickListener,
		DiscreteSeekBar.OnProgressChangeListener {
	private LinearLayout backlinear;
	/**
	 * Read from the "FirsTime_Hair" preference; true until the animated tutorial has been shown
	 * once, after which onCreate stores false.
	 */
	private boolean firsttime_tut = false;
	LinearLayout nextlinear;
	/**
	 * original is an unedited copy of the source and is the lower layer in getOpacBitmap.
	 * finalPathBitmap is the hair layer that the opacity slider fades; it is snapshotted when the
	 * opacity panel opens and replaced on apply.
	 */
	Bitmap original, finalPathBitmap;
	/**
	 * Static flag set true when the feather panel opens and cleared by back while a first-stage
	 * panel is showing.
	 */
	public static boolean feathertemp = false;
	LinearLayout applylinear;
	LinearLayout savelinear;
	private GifWebView gifWebView;
	AdRequest interstitialRequest;
	/**
	 * Static flag: true while painting or feathering, false once the eraser is chosen.
	 */
	public static boolean hairAndErase = true;
	SharedPreferences sharedPreferences;
	View apptxt;
	TextView status;
	ImageView goggle;
	ImageView tie;
	ImageView ab;
	ImageView nacklace;
	ImageView earings;
	RelativeLayout relativeone, relativeone2, relativeone3, relativeone4;
	/**
	 * Read from the "FirsTime" preference; while true, the paint and eraser buttons arm their hint
	 * overlays. It is stored as false once the dismissal counter reaches 4.
	 */
	boolean firsttime;
	HorizontalView framelist, haircolorlist, haircolorSelectlist,
			accserieslist, hrv_filterList;
	private LinearLayout imglinear;
	LinearLayout frame_linear;
	LinearLayout paintlinear;
	LinearLayout eraserlinear, editlinear, accesrieslinear;
	LinearLayout hair_color;
	LinearLayout next_layout;
	LinearLayout accesrieslinearcat;
	RelativeLayout frame_relative, adViewContainer;
	/**
	 * Working picture of the second stage: every apply there replaces it, the before/after toggle
	 * swaps it, and SaveImage writes it.
	 */
	public static Bitmap next_bitmap;
	/**
	 * Holds the edited picture while the before/after toggle shows the untouched source; null
	 * means the edited picture is the one on screen.
	 */
	Bitmap previous_bitBitmap;
	public static Bitmap temporaryFullBitmap;
	PaintView paintView;
	/**
	 * Latest preview of the hair layer, written by setColor and onProgressChanged; the apply
	 * branch copies it into finalPathBitmap and both PaintView bitmaps.
	 */
	public static Bitmap temporaryPathBitmap;
	ScrollSeek scroll_seek, scroll_opac;
	ViewFlipper vFlipper, vFlipperHair, vFlipperNext, flip_view_next;
	ImageView imgView, frame_view;
	ZoomAdjuster frameimage;
	ZoomAdjuster editView;
	RelativeLayout main_view;
	private String image_path;
	private HorizontalImageAdapterFrames frameadapter;
	DiscreteSeekBar seekOpac, seekfeather;
	AdView adView;
	private HorizontalImageAdapterHairColor hairColoradapter;
	LinearLayout scroll_hue, featherLL, opacityLL, scroll_opacLL,
			scroll_feather;
	Animation slideanimationIN;
	Animation slideanimationOUT;

	SeekBar seekstrokewidth;
	LinearLayout colorLinear;

	/**
	 * Resets all five size buttons to their normal image, then highlights the tapped one and sets
	 * the stroke width: sizes 1 to 5 give 10, 15, 25, 35 and 45.
	 */
	private View.OnClickListener onclick_brush_size = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			brush_size_1.setBackgroundResource(R.drawable.size1);
			brush_size_2.setBackgroundResource(R.drawable.size2);
			brush_size_3.setBackgroundResource(R.drawable.size3);
			brush_size_4.setBackgroundResource(R.drawable.size4);
			brush_size_5.setBackgroundResource(R.drawable.size5);
			switch (v.getId()) {
			case R.id.brush_size_1:
				paintView.setstrokewidth(10);
				brush_size_1.setBackgroundResource(R.drawable.size1_hover);
				break;
			case R.id.brush_size_2:
				paintView.setstrokewidth(15);
				brush_size_2.setBackgroundResource(R.drawable.size2_hover);
				break;
			case R.id.brush_size_3:
				paintView.setstrokewidth(25);
				brush_size_3.setBackgroundResource(R.drawable.size3_hover);
				break;
			case R.id.brush_size_4:
				paintView.setstrokewidth(35);
				brush_size_4.setBackgroundResource(R.drawable.size4_hover);
				break;
			case R.id.brush_size_5:
				paintView.setstrokewidth(45);
				brush_size_5.setBackgroundResource(R.drawable.size5_hover);
				break;
			}

		}
	};
	ImageButton brush_size_1, brush_size_2, brush_size_3, brush_size_4,
	brush_size_5;
	/**
	 * Each starts true from its preference and is cleared the first time the matching panel is
	 * opened, which swaps the highlighted icon for the plain one.
	 */
	private boolean featherNewTag = false;
	private boolean opacityNewTag = false;

	/**
	 * Builds the whole screen: binds views, loads ads and preferences, makes the working copies of
	 * the source picture and wires every list and button. It reads MainActivity.bitmap several
	 * times without a check, so that field must be set before this activity starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags and requestWindowFeature come before setContentView; Android throws if a
		// window feature is requested after content has been added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_hair_color_changer);
		hairAndErase = true;
		// Static 100×100 scaled thumbnail of the source picture.
		smallBitmap = Bitmap
				.createScaledBitmap(MainActivity.bitmap, 100, 100, true);
		vFlipper = (ViewFlipper) findViewById(R.id.vFlipper);
		vFlipper.setInAnimation(this, R.anim.anim_panel_in_bottom);
		vFlipper.setOutAnimation(this, R.anim.anim_panel_out_bottom);

		vFlipperHair = (ViewFlipper) findViewById(R.id.vFipperHair);
		vFlipperHair.setInAnimation(this, R.anim.anim_panel_in_bottom);
		vFlipperHair.setOutAnimation(this, R.anim.anim_panel_out_bottom);

		flip_view_next = (ViewFlipper) findViewById(R.id.flip_view_next);
		flip_view_next.setInAnimation(this, R.anim.anim_panel_in_bottom);
		flip_view_next.setOutAnimation(this, R.anim.anim_panel_out_bottom);

		main_view = (RelativeLayout) findViewById(R.id.main_view);
		frame_relative = (RelativeLayout) findViewById(R.id.frame_relative);
		scroll_hue = (LinearLayout) findViewById(R.id.panel_color);
		scroll_opacLL = (LinearLayout) findViewById(R.id.opac_color);
		scroll_feather = (LinearLayout) findViewById(R.id.feather_color);
		scroll_seek = (ScrollSeek) findViewById(R.id.scroll_seek);
		scroll_opac = (ScrollSeek) findViewById(R.id.scroll_seek_opac);
		// Both opacity controls start at 255, full alpha, so opening the opacity panel first shows
		// the layer unchanged.
		scroll_opac.setValue(255);
		scroll_opac.setOnWheelChangeListener(this);
		seekOpac = (DiscreteSeekBar) findViewById(R.id.seek_opac);
		seekOpac.setMax(255);
		seekOpac.setProgress(255);
		// Feather runs 0–35 and starts at 10; onStopTrackingTouch adds one before handing it to
		// the PaintView.
		seekfeather = (DiscreteSeekBar) findViewById(R.id.seek_feather);
		seekfeather.setMax(35);
		seekfeather.setProgress(10);
		seekfeather.setOnProgressChangeListener(this);
		seekOpac.setOnProgressChangeListener(this);

		scroll_seek.setOnWheelChangeListener(this);
		adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
		adView = new AdView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adView.setLayoutParams(params);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		adViewContainer.addView(adView);
		AdRequest bannerRequest = new AdRequest.Builder().build();

		adView.loadAd(bannerRequest);
		opacityLL = (LinearLayout) findViewById(R.id.hair_opacity);
		featherLL = (LinearLayout) findViewById(R.id.hair_feather);
		featherLL.setOnClickListener(this);
		opacityLL.setOnClickListener(this);

		// Loaded here so it can be shown when the user confirms leaving; a failed load asks again
		// at once, so a loaded ad is usually ready by then.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				interstitialAd.loadAd(interstitialRequest);
			}

		});

		// Sends one screen-view hit to the application's analytics tracker on each creation.
		Tracker t = ((Controller) getApplication())
				.getTracker(Controller.TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		t.setScreenName("EditHairColor Screen");
		t.send(new HitBuilders.ScreenViewBuilder().build());
		status = (TextView) findViewById(R.id.status);
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		firsttime_tut = sharedPreferences.getBoolean("FirsTime_Hair", true);
		featherNewTag = sharedPreferences.getBoolean("FeatherNewTag_FirstTime",
				true);
		opacityNewTag = sharedPreferences.getBoolean("OpacityNewTag_FirstTime",
				true);

		findViewById(R.id.color_pic_txt).setOnClickListener(this);
		vFlipperNext = (ViewFlipper) findViewById(R.id.vFlipperNext);
		vFlipperNext.setInAnimation(this, R.anim.anim_panel_in_bottom);
		vFlipperNext.setOutAnimation(this, R.anim.anim_panel_out_bottom);
		imgView = (ImageView) findViewById(R.id.imgView);
		frame_view = (ImageView) findViewById(R.id.frame_view);

		goggle = (ImageView) findViewById(R.id.gogglee);
		tie = (ImageView) findViewById(R.id.tiee);
		nacklace = (ImageView) findViewById(R.id.neck);
		earings = (ImageView) findViewById(R.id.earring);
		ab = (ImageView) findViewById(R.id.ab);

		editView = (ZoomAdjuster) findViewById(R.id.editView);
		frameimage = (ZoomAdjuster) findViewById(R.id.frameimage);

		colorLinear = (LinearLayout) findViewById(R.id.colorLinear);

		accesrieslinearcat = (LinearLayout) findViewById(R.id.accesrieslinearcat);
		next_layout = (LinearLayout) findViewById(R.id.next_layout);

		nextlinear = (LinearLayout) findViewById(R.id.nextlinear);
		editlinear = (LinearLayout) findViewById(R.id.filterlinear);
		accesrieslinear = (LinearLayout) findViewById(R.id.accesrieslinear);
		frame_linear = (LinearLayout) findViewById(R.id.frame_linear);
		applylinear = (LinearLayout) findViewById(R.id.applylinear);
		savelinear = (LinearLayout) findViewById(R.id.savelinear);
		eraserlinear = (LinearLayout) findViewById(R.id.eraserlinear);
		paintlinear = (LinearLayout) findViewById(R.id.paintlinear);
		hair_color = (LinearLayout) findViewById(R.id.hair_color);
		apptxt = findViewById(R.id.apptxt);

		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The same preferences object is fetched again; both reads return the default preferences
		// of the application.
		firsttime = sharedPreferences.getBoolean("FirsTime", true);

		relativeone = (RelativeLayout) findViewById(R.id.relativeone);
		// Hint overlay for the first visit: tapping it hides it and stores "Relativeone" as false
		// so it is not armed again.
		if (firsttime == true) {
			boolean relone = sharedPreferences.getBoolean("Relativeone", true);
			if (relone == true) {
				relativeone.setVisibility(View.GONE);
				relativeone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						relativeone.setVisibility(View.GONE);
						SharedPreferences.Editor editor = sharedPreferences
								.edit();
						editor.putBoolean("Relativeone", false);
						editor.commit();

					}
				});
			}
		}

		relativeone2 = (RelativeLayout) findViewById(R.id.relativeone2);

		relativeone3 = (RelativeLayout) findViewById(R.id.relativeone3);

		relativeone4 = (RelativeLayout) findViewById(R.id.relativeone4);

		imglinear = (LinearLayout) findViewById(R.id.imglinear);
		paintView = (PaintView) findViewById(R.id.paintview);
		// Separate mutable copies, so editing one never changes another: original feeds
		// getOpacBitmap, finalFullBitmap and previousBitmap are the restart point for paint and
		// eraser, and mainbitmapcpy is the snapshot that back restores.
		paintView.setImageBitmap(MainActivity.bitmap);
		original = MainActivity.bitmap
				.copy(Bitmap.Config.ARGB_8888, true);
		finalFullBitmap = MainActivity.bitmap
				.copy(Bitmap.Config.ARGB_8888, true);
		previousBitmap = MainActivity.bitmap
				.copy(Bitmap.Config.ARGB_8888, true);
		paintView.mainbitmapcpy = paintView.mainbitmap.copy(
				Bitmap.Config.ARGB_8888, true);
		paintView.setHairSelect(0, 125, 3, 4);

		haircolorlist = (HorizontalView) findViewById(R.id.hairlist);

		// Top row lists palette categories; tapping one fills the shade row for that category and
		// flips to it.
		haircolorlist
		.setAdapter(new HorizontalImageAdapterHairColorMain(
				getApplicationContext(), 0));
		
		haircolorlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Kept in hairColoradapter so the shade click handler can mark the chosen shade.
				haircolorSelectlist
				.setAdapter(hairColoradapter = new HorizontalImageAdapterHairColor(
						getApplicationContext(), position));
				vFlipperHair.showNext();
			}
		});

		accserieslist = (HorizontalView) findViewById(R.id.accserieslist);
		accserieslist
		.setAdapter(new HorizontalImageAdapterAccesories(
				getApplicationContext(), 0));

		accserieslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Places the chosen accessory picture, looked up by list position in the adapter's
				// id table, over the picture in editView.
				editView.setOverlayBitmap(
						BitmapFactory.decodeResource(getResources(),
								HorizontalImageAdapterAccesories.mImageIds[position]),
								false);

			}
		});

		framelist = (HorizontalView) findViewById(R.id.frameslist);
		framelist.setAdapter(frameadapter = new HorizontalImageAdapterFrames(
				getApplicationContext(), 0));
		framelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Marks the selection in the adapter, then decodes the frame by position and shows
				// it over the picture in frame_view.
				frameadapter.selected = position;
				frameadapter.notifyDataSetChanged();
				Bitmap frame_bmp = BitmapFactory.decodeResource(getResources(),
						HorizontalImageAdapterFrames.mImageIds[position]);
				frame_view.setImageBitmap(frame_bmp);

			}
		});

		// Tapping a shade marks it and passes its position to the PaintView as the new hair
		// colour.
		haircolorSelectlist = (HorizontalView) findViewById(R.id.hairselectlist);
		haircolorSelectlist
		.setAdapter(new HorizontalImageAdapterHairColor(
				getApplicationContext(), 0));
		haircolorSelectlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				hairColoradapter.selected = position;
				hairColoradapter.notifyDataSetChanged();
				paintView.setHairSelect(position, -1, 0, 0);
			}

		});

		hrv_filterList = (HorizontalView) findViewById(R.id.hrv_filterList);
		// Thumbnails are built once from a copy of the source, so later edits are not reflected in
		// them.
		getDrawablesList(MainActivity.bitmap
				.copy(Bitmap.Config.ARGB_8888, true));
		hrv_filterList.setAdapter(new HorizontalImageAdapterFilter(
				getApplicationContext(), drawablesList));
		hrv_filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// filter 7 is left out of the list, so later positions shift by one
				pos = position;
				// Positions map to filter numbers: position 6 stays 6, position 7 becomes 8,
				// position 15 becomes 16. The filter runs on a fresh copy of
				// currentOriginalBitmap, so tapping another filter replaces the previous one
				// instead of stacking on it.
				if (position >= 7)
					pos = position + 1;
				if (pos < 17) {
					filteredBitmap = Mix_Filters.getSlumberEffect(currentOriginalBitmap.copy(Bitmap.Config.ARGB_8888, true), pos);
					imgView.setImageBitmap(filteredBitmap);
					imgView.invalidate();
				}
			}
		});
		// Opens the palette panel only after a hair area has been selected. mainbitmapcpy is
		// snapshotted first so back can undo the preview, and the next button is hidden so the
		// picture cannot move on mid-edit.
		hair_color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (paintView.selectHair) {
					colorLinear.setVisibility(View.VISIBLE);
					scroll_hue.setVisibility(View.GONE);
					changebackground(R.id.color);
					paintView.painting = false;
					paintView.invalidate();
					paintView.mainbitmapcpy = paintView.mainbitmap.copy(
							Bitmap.Config.ARGB_8888, true);
					nextlinear.setVisibility(View.GONE);
					applylinear.setVisibility(View.VISIBLE);
					findViewById(R.id.brush_linear).setVisibility(View.GONE);
					scroll_opacLL.setVisibility(View.GONE);
					scroll_feather.setVisibility(View.GONE);
					vFlipper.showNext();
				} else
					Toast.makeText(getApplicationContext(),
							"Please Select Hair First.", Toast.LENGTH_SHORT)
							.show();
			}
		});

		// Switches to painting: the hint overlay is armed on first visits, then the PaintView is
		// redrawn and restarted from previousBitmap with the eraser off.
		paintlinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (firsttime == true) {
					boolean relone2 = sharedPreferences.getBoolean(
							"Relativeone2", true);
					if (relone2 == true) {
						relativeone2.setVisibility(View.GONE);
						relativeone2
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								relativeone2.setVisibility(View.GONE);
								SharedPreferences.Editor editor = sharedPreferences
										.edit();
								editor.putBoolean("Relativeone2", false);
								// Each hint dismissal bumps a shared counter: counts 0 to 3 are
								// incremented, and a dismissal at count 4 stores "FirsTime" as
								// false instead, so the hints stop after the fifth.
								int cnt = sharedPreferences.getInt("count", 0);
								if (cnt >= 4) {
									editor.putBoolean("FirsTime", false);
								} else {
									editor.putInt("count", cnt + 1);
								}
								editor.commit();

							}
						});
					}
				}
				paintView.reDraw();
				hairAndErase = true;
				changebackground(R.id.paint);
				scroll_opacLL.setVisibility(View.GONE);
				scroll_feather.setVisibility(View.GONE);
				paintView.painting = true;
				paintView.setEraser(false);
				// finalFullBitmap is reset to a fresh copy of previousBitmap, and the PaintView
				// gets previousBitmap itself.
				finalFullBitmap = previousBitmap.copy(
						Bitmap.Config.ARGB_8888, true);
				paintView.setPaintBitmap(previousBitmap);
				paintView.invalidate();

			}
		});

		hue_linear = (LinearLayout) findViewById(R.id.hue_linear);
		// Same flow as the palette panel, but shows the hue wheel instead of the palette.
		hue_linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (paintView.selectHair) {
					scroll_hue.setVisibility(View.VISIBLE);
					colorLinear.setVisibility(View.GONE);
					changebackground(R.id.hue);
					paintView.painting = false;
					nextlinear.setVisibility(View.GONE);
					applylinear.setVisibility(View.VISIBLE);
					paintView.mainbitmapcpy = paintView.mainbitmap.copy(
							Bitmap.Config.ARGB_8888, true);
					findViewById(R.id.brush_linear).setVisibility(View.GONE);
					scroll_opacLL.setVisibility(View.GONE);
					scroll_feather.setVisibility(View.GONE);
					paintView.invalidate();
					vFlipper.showNext();
				} else
					Toast.makeText(getApplicationContext(),
							"Please Select Hair First.", Toast.LENGTH_SHORT)
							.show();

			}
		});

		// Mirrors the paint button with its own hint key, except that the PaintView is put in
		// eraser mode and hairAndErase is cleared.
		eraserlinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (firsttime == true) {
					boolean relone3 = sharedPreferences.getBoolean(
							"Relativeone3", true);
					if (relone3 == true) {
						relativeone3.setVisibility(View.GONE);
						relativeone3
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								relativeone3.setVisibility(View.GONE);
								SharedPreferences.Editor editor = sharedPreferences
										.edit();
								editor.putBoolean("Relativeone3", false);
								int cnt = sharedPreferences.getInt("count", 0);
								if (cnt >= 4) {
									editor.putBoolean("FirsTime", false);
								} else {
									editor.putInt("count", cnt + 1);
								}
								editor.commit();

							}
						});
					}
				}
				paintView.reDraw();
				paintView.painting = true;
				changebackground(R.id.eraser);
				colorLinear.setVisibility(View.GONE);
				scroll_opacLL.setVisibility(View.GONE);
				scroll_feather.setVisibility(View.GONE);
				hairAndErase = false;
				paintView.setEraser(true);
				finalFullBitmap = previousBitmap.copy(
						Bitmap.Config.ARGB_8888, true);
				paintView.setPaintBitmap(previousBitmap);
				paintView.invalidate();
			}
		});
		backlinear = (LinearLayout) findViewById(R.id.backlinear);

		backlinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		savelinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new SaveImage(true).execute();
			}
		});

		// Moves to the second stage: the PaintView's result becomes next_bitmap and is shown in
		// both imgView and editView.
		nextlinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				nextlinear.setVisibility(View.INVISIBLE);
				savelinear.setVisibility(View.VISIBLE);
				next_bitmap = paintView.getsavingBitmap();
				// currentOriginalBitmap is the fixed base the filter list works from until a frame
				// or accessory is applied.
				currentOriginalBitmap = next_bitmap.copy(Bitmap.Config.ARGB_8888, true);
				editView.setImageBitmap(paintView.getsavingBitmap());
				imgView.setImageBitmap(paintView.getsavingBitmap());

				next_layout.setVisibility(View.VISIBLE);
				imglinear.setVisibility(View.GONE);
				findViewById(R.id.brush_linear).setVisibility(View.GONE);
			}
		});
		brush_size_1 = (ImageButton) findViewById(R.id.brush_size_1);
		brush_size_2 = (ImageButton) findViewById(R.id.brush_size_2);
		brush_size_3 = (ImageButton) findViewById(R.id.brush_size_3);
		brush_size_4 = (ImageButton) findViewById(R.id.brush_size_4);
		brush_size_5 = (ImageButton) findViewById(R.id.brush_size_5);
		brush_size_1.setOnClickListener(onclick_brush_size);
		brush_size_2.setOnClickListener(onclick_brush_size);
		brush_size_3.setOnClickListener(onclick_brush_size);
		brush_size_4.setOnClickListener(onclick_brush_size);
		brush_size_5.setOnClickListener(onclick_brush_size);

		paintView.setOnTouchListener(paintTouchListener);
		changebackground(R.id.paint);
		gifWebView = (GifWebView) findViewById(R.id.tutoriial_toShown);
		gifWebView.setGifAssetPath("file:///android_asset/responsive/hair-cilor_final.html");
		
		if (firsttime_tut) {
			gifWebView.setVisibility(View.VISIBLE);
			findViewById(R.id.cross).setVisibility(View.VISIBLE);
			sharedPreferences.edit().putBoolean("FirsTime_Hair", false).commit();
		}
		findViewById(R.id.cross).setOnClickListener(this);
		if (featherNewTag) {
			findViewById(R.id.color_feather)
			.setBackgroundResource(R.drawable.feather_newtag);
		}
		if (opacityNewTag) {
			findViewById(R.id.color_opacity)
			.setBackgroundResource(R.drawable.opacity_newtag);
		}
	}

	ArrayList<Bitmap> drawablesList;
	LinearLayout hue_linear;
	public static Bitmap smallBitmap;
	int pos;

	/**
	 * Builds the 16 filter thumbnails (filters 0 to 16, skipping 7), each from a fresh 70×70 scale
	 * of bmp; list index therefore lags filter number by one from 7 on.
	 */
	public void getDrawablesList(Bitmap bmp) {
		drawablesList = new ArrayList<Bitmap>();

		for (int i = 0; i < 17; i++) {
			if (i != 7) {

				Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 70, 70, true);
				Bitmap bitmap2 = null;
				if (i < 17) {
					bitmap2 = Mix_Filters.getSlumberEffect(bitmap, i);
				}
				drawablesList.add(bitmap2);
			}

		}
	}

	/**
	 * Clears all six first-stage tool backgrounds, then highlights the one matching id; an id with
	 * no case leaves none highlighted.
	 */
	private void changebackground(int id) {
		paintlinear.setBackgroundColor(Color.TRANSPARENT);
		eraserlinear.setBackgroundColor(Color.TRANSPARENT);
		hair_color.setBackgroundColor(Color.TRANSPARENT);
		hue_linear.setBackgroundColor(Color.TRANSPARENT);
		featherLL.setBackgroundColor(Color.TRANSPARENT);
		opacityLL.setBackgroundColor(Color.TRANSPARENT);
		switch (id) {
		case R.id.paint:
			paintlinear.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		case R.id.eraser:
			eraserlinear.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		case R.id.color:
			hair_color.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		case R.id.hair_feather:
			featherLL.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		case R.id.hair_opacity:
			opacityLL.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		case R.id.hue:
			hue_linear.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		}

	};

	/**
	 * Resets the four accessory category icons to their normal images, then shows the hover image
	 * on the one matching id.
	 */
	private void changeimage(int id) {
		goggle.setImageResource(R.drawable.earwear1);
		tie.setImageResource(R.drawable.headneck1);
		nacklace.setImageResource(R.drawable.neckles1);
		earings.setImageResource(R.drawable.earrings1);
		switch (id) {
		case R.id.goggle:
			goggle.setImageResource(R.drawable.earwear_hover);
			break;

		case R.id.tie:
			tie.setImageResource(R.drawable.headneck_hover);
			break;

		case R.id.nacklace:
			nacklace.setImageResource(R.drawable.neckles_hover);
			break;

		case R.id.earings:
			earings.setImageResource(R.drawable.earrings_hover);
			break;
		}
	};

	/**
	 * Same highlight rule for the three second-stage tools.
	 */
	private void changebackground1(int id) {
		editlinear.setBackgroundColor(Color.TRANSPARENT);
		accesrieslinear.setBackgroundColor(Color.TRANSPARENT);
		frame_linear.setBackgroundColor(Color.TRANSPARENT);
		switch (id) {
		case R.id.edit:
			editlinear.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		case R.id.accessories:
			accesrieslinear.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		case R.id.frame:
			frame_linear.setBackgroundColor(Color.parseColor("#f48fb1"));
			break;
		}
	}

	/**
	 * Closes the innermost open state first, in this order: filter list, accessory category,
	 * accessory or frame panel, second stage, palette category, first-stage panel. With none open
	 * it asks whether to leave. The apply handlers call this too, to close the panel they just
	 * committed.
	 */
	@Override
	public void onBackPressed() {
		if(hrv_filterList.getVisibility() == View.VISIBLE){
			// Leaving the filter list shows next_bitmap again, which drops an unapplied filter
			// preview.
			imgView.setImageBitmap(next_bitmap);
			imgView.invalidate();
			hrv_filterList.setVisibility(View.GONE);
			applylinear.setVisibility(View.GONE);
			savelinear.setVisibility(View.VISIBLE);
		}
		
		else if (flip_view_next.getDisplayedChild() > 0) {
			// An accessory category is open: return to the category list and cancel and reset
			// editView, discarding the placed overlay.
			Log.e("2", "three");
			flip_view_next.showPrevious();
			editView.cancel = true;
			editView.reset();
			editView.invalidate();
			applylinear.setVisibility(View.GONE);
			status.setVisibility(View.GONE);

		} else if (vFlipperNext.getDisplayedChild() > 0) {
			// Frame or accessory panel is open: hide it, show imgView again and restore the save
			// and before/after buttons.
			Log.e("3", "three");

			frame_relative.setVisibility(View.GONE);

			editView.setVisibility(View.GONE);
			imgView.setVisibility(View.VISIBLE);
			editView.setVisibility(View.GONE);
			accserieslist.setVisibility(View.GONE);
			editView.cancel = true;
			applylinear.setVisibility(View.GONE);
			savelinear.setVisibility(View.VISIBLE);
			ab.setVisibility(View.VISIBLE);
			status.setVisibility(View.GONE);

			vFlipperNext.showPrevious();
		} else if (next_layout.getVisibility() == View.VISIBLE) {

			Log.e("4", "three");
			// Back from the second stage to the painting stage; next_bitmap is left as it was.
			next_layout.setVisibility(View.GONE);
			imglinear.setVisibility(View.VISIBLE);
			savelinear.setVisibility(View.GONE);
			nextlinear.setVisibility(View.VISIBLE);
			findViewById(R.id.brush_linear).setVisibility(View.VISIBLE);
		} else if (vFlipperHair.getDisplayedChild() > 0) {
			Log.e("5", "three");

			vFlipperHair.showPrevious();
		} else if (vFlipper.getDisplayedChild() > 0) {
			// A first-stage panel is open: mainbitmap and temporaryPathBitmap are reset from the
			// mainbitmapcpy snapshot. Apply updates that snapshot before calling here, so an
			// applied change survives while an unapplied preview is discarded.
			feathertemp = false;
			paintView.invalidate();
			Log.e("6", "three");

			vFlipper.showPrevious();
			nextlinear.setVisibility(View.VISIBLE);
			applylinear.setVisibility(View.GONE);
			temporaryPathBitmap = paintView.mainbitmapcpy.copy(
					Bitmap.Config.ARGB_8888, true);
			paintView.mainbitmap = paintView.mainbitmapcpy.copy(
					Bitmap.Config.ARGB_8888, true);
			paintView.painting = false;
			paintView.invalidate();
			findViewById(R.id.brush_linear).setVisibility(View.VISIBLE);
		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("Alert");
			alertDialogBuilder
			.setMessage("Are You Sure ? Do you want to exit?")
			.setCancelable(false)
			.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {
					// The interstitial is shown only if it has finished loading; the activity
					// finishes either way.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
					finish();
				}
			})

			.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
	};

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Recolours from the mainbitmapcpy snapshot, not from the last preview, so hue shifts do not
	 * add up across wheel releases. The result is also kept in temporaryPathBitmap for apply.
	 */
	private void setColor(int color) {
		paintView.mainbitmap = ColorFilter.setHue(paintView.mainbitmapcpy,
				color - 180);
		temporaryPathBitmap = paintView.mainbitmap.copy(
				Bitmap.Config.ARGB_8888, true);
		paintView.invalidate();
	}

	@Override
	public void onStartTrackingTouch(ScrollSeek view) {
	}

	/**
	 * Intermediate wheel values do nothing; only onStopTrackingTouch recolours.
	 */
	@Override
	public void OnValueChanged(ScrollSeek view, int value) {
	}

	@Override
	public void onStopTrackingTouch(ScrollSeek view) {
		// Wheel value × 3.6, rounded up, becomes degrees; setColor then subtracts 180. A value of
		// 100 gives 360 and a shift of 180, and a value of 0 gives a shift of -180.
		switch (view.getId()) {
		case R.id.scroll_seek:
			setColor((int) Math.ceil(view.getValue() * 3.6));
			break;
		}
	}

	/**
	 * Steps the hue wheel by one; these do not call setColor themselves.
	 */
	protected void decreaseValue() {
		scroll_seek.setValue(scroll_seek.getValue() - 1);
	}

	protected void increaseValue() {
		scroll_seek.setValue(scroll_seek.getValue() + 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.applylinear:
			// Filter list open: keep the previewed filter as next_bitmap, then close the list
			// through onBackPressed.
			if(hrv_filterList.getVisibility() == View.VISIBLE){
				next_bitmap = filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
				onBackPressed();
				break;
			}
			if (next_layout.getVisibility() == View.VISIBLE) {
				if (frame_relative.getVisibility() == View.VISIBLE) {
					// Captures the frame layout as drawn, so the frame and the picture under it
					// merge into one bitmap; the cache is destroyed and disabled right after the
					// copy.
					frame_relative.setDrawingCacheEnabled(true);
					frame_relative.buildDrawingCache();
					next_bitmap = Bitmap.createBitmap(frame_relative.getDrawingCache());
					currentOriginalBitmap = next_bitmap.copy(Bitmap.Config.ARGB_8888, true);
					frame_relative.destroyDrawingCache();
					frame_relative.setDrawingCacheEnabled(false);

					frame_relative.setVisibility(View.GONE);
					imgView.setImageBitmap(next_bitmap);
					imgView.setVisibility(View.VISIBLE);
					vFlipperNext.showPrevious();
					applylinear.setVisibility(View.GONE);
					savelinear.setVisibility(View.VISIBLE);
				} else if (editView.getVisibility() == View.VISIBLE) {
					// Accessory panel: editView renders the picture with its overlay, and
					// resetting its matrix before reloading shows the result unzoomed.
					next_bitmap = editView.getBitmap();
					currentOriginalBitmap = next_bitmap.copy(Bitmap.Config.ARGB_8888, true);
					imgView.setImageBitmap(next_bitmap);
					editView.getImageMatrix().reset();
					editView.setImageBitmap(next_bitmap);
					onBackPressed();
				}
				((ImageView) findViewById(R.id.ab))
				.setImageResource(R.drawable.ab_hover);
				// After a frame or accessory is applied the before/after toggle starts over, so
				// its first tap stores this new picture.
				previous_bitBitmap = null;
			} else {
				// Feather panel: the feathered path drawing is handed to the PaintView before the
				// layer is committed.
				if(scroll_feather.getVisibility() == View.VISIBLE) {
					paintView.setCanvasBitmapPathDraw(finalFeatherPathDrawBmp);

				}			
				// Commits the first-stage preview: the same layer goes into finalPathBitmap,
				// mainbitmap and the mainbitmapcpy snapshot, each as its own copy.
				finalPathBitmap = temporaryPathBitmap.copy(
						Bitmap.Config.ARGB_8888, true);

				paintView.mainbitmap = finalPathBitmap.copy(
						Bitmap.Config.ARGB_8888, true);

				paintView.mainbitmapcpy = paintView.mainbitmap.copy(
						Bitmap.Config.ARGB_8888, true);

				onBackPressed();
			}
			break;

		case R.id.help_linear:
			gifWebView.setGifAssetPath("file:///android_asset/responsive/hair-cilor_final.html");
			gifWebView.setVisibility(View.VISIBLE);
			findViewById(R.id.cross).setVisibility(View.VISIBLE);
			break;

		case R.id.hair_feather:
			if (paintView.selectHair) {
				changebackground(R.id.hair_feather);
				// The new-feature tag is cleared in preferences the first time the feather panel
				// is opened.
				if (featherNewTag) {
					sharedPreferences.edit()
					.putBoolean("FeatherNewTag_FirstTime", false)
					.commit();
					findViewById(R.id.color_feather)
					.setBackgroundResource(R.drawable.feather);
				}

				paintView.painting = false;
				paintView.invalidate();
				hairAndErase = true;
				feathertemp = true;
				nextlinear.setVisibility(View.GONE);
				applylinear.setVisibility(View.VISIBLE);
				findViewById(R.id.brush_linear).setVisibility(View.GONE);
				scroll_hue.setVisibility(View.GONE);
				scroll_opacLL.setVisibility(View.GONE);
				scroll_feather.setVisibility(View.VISIBLE);
				colorLinear.setVisibility(View.GONE);
				vFlipper.showNext();
			} else
				Toast.makeText(getApplicationContext(),
						"Please Select Hair First.", Toast.LENGTH_SHORT)
						.show();
			break;

		case R.id.hair_opacity:
			if (paintView.selectHair) {
				changebackground(R.id.hair_opacity);
				if (opacityNewTag) {
					sharedPreferences.edit()
					.putBoolean("OpacityNewTag_FirstTime", false)
					.commit();
					findViewById(R.id.color_opacity)
					.setBackgroundResource(R.drawable.opacity);
				}
				paintView.painting = false;
				paintView.invalidate();
				nextlinear.setVisibility(View.GONE);
				applylinear.setVisibility(View.VISIBLE);
				findViewById(R.id.brush_linear).setVisibility(View.GONE);
				// Snapshot of the current layer, so every opacity slider change fades this fixed
				// layer instead of the previous faded result.
				finalPathBitmap = paintView.mainbitmap.copy(
					Bitmap.Config.ARGB_8888, true);
				scroll_hue.setVisibility(View.GONE);
				scroll_opacLL.setVisibility(View.VISIBLE);
				colorLinear.setVisibility(View.GONE);
				scroll_feather.setVisibility(View.GONE);
				vFlipper.showNext();
			} else
				Toast.makeText(getApplicationContext(),
						"Please Select Hair First.", Toast.LENGTH_SHORT)
						.show();
			break;

		case R.id.color_pic_txt:
			ColorPickerDialog cd = new ColorPickerDialog(HairColorChangerActivity.this,Color.RED);
			cd.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
				@Override
				public void onColorChanged(int color) {
					// A picked colour is passed as its red, green and blue parts with index 0.
					paintView.setHairSelect(0,Color.red(color), Color.green(color), Color.blue(color));
				}
			});
			cd.show();
			break;

		case R.id.cross:

			gifWebView.setVisibility(View.INVISIBLE);
			findViewById(R.id.cross).setVisibility(View.INVISIBLE);
			break;
		case R.id.ab:
			// Before/after toggle: the first tap parks the edited picture and shows a fresh copy
			// of the source; the second tap puts a copy of the parked picture back.
			if (previous_bitBitmap == null) {
				previous_bitBitmap = next_bitmap;
				next_bitmap = MainActivity.bitmap
						.copy(Bitmap.Config.ARGB_8888 , true);
				imgView.setImageBitmap(next_bitmap);
				((ImageView) findViewById(R.id.ab))
				.setImageResource(R.drawable.ab_hover);
			} else {
				next_bitmap = previous_bitBitmap
						.copy(Bitmap.Config.ARGB_8888, true);
				imgView.setImageBitmap(next_bitmap);
				previous_bitBitmap = null;
				((ImageView) findViewById(R.id.ab))
				.setImageResource(R.drawable.ab);
			}
			break;
		case R.id.filterlinear:
			changebackground1(R.id.edit);
			// Until a filter is tapped, apply keeps the picture as it is.
			filteredBitmap = next_bitmap;
			hrv_filterList.setVisibility(View.VISIBLE);
			savelinear.setVisibility(View.GONE);
			applylinear.setVisibility(View.VISIBLE);
			break;
		case R.id.accesrieslinear:
			changebackground1(R.id.accessories);
			findViewById(R.id.accesrieslinearcat).setVisibility(View.VISIBLE);
			findViewById(R.id.frameslist).setVisibility(View.GONE);
			// Accessories work on editView, which takes imgView's place until apply or back.
			editView.setImageBitmap(next_bitmap);
			editView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			editView.setVisibility(View.VISIBLE);
			imgView.setVisibility(View.GONE);
			nextlinear.setVisibility(View.GONE);
			applylinear.setVisibility(View.VISIBLE);
			savelinear.setVisibility(View.GONE);
			ab.setVisibility(View.GONE);
			vFlipperNext.showNext();
			break;
		case R.id.frame_linear:
			changebackground1(R.id.frame);
			accserieslist.setVisibility(View.GONE);
			accesrieslinearcat.setVisibility(View.GONE);
			framelist.setVisibility(View.VISIBLE);
			frame_relative.setVisibility(View.VISIBLE);
			// Frames work on frameimage inside frame_relative, which the frame apply captures as a
			// whole.
			frameimage.setImageBitmap(next_bitmap);
			imgView.setVisibility(View.GONE);
			savelinear.setVisibility(View.GONE);
			applylinear.setVisibility(View.VISIBLE);
			ab.setVisibility(View.GONE);
			status.setText("MAGAZINE");
			status.setVisibility(View.VISIBLE);
			vFlipperNext.showNext();
			break;

		case R.id.goggle:
			// Categories 0 to 3 give sunglasses, headbands, necklaces and earrings; each loads its
			// adapter, highlights its icon, shows its label and flips to the item list.
			accserieslist
			.setAdapter(new HorizontalImageAdapterAccesories(
					getApplicationContext(), 0));
			changeimage(R.id.goggle);
			status.setText("SUNGLASSES");
			status.setVisibility(View.VISIBLE);
			applylinear.setVisibility(View.VISIBLE);
			flip_view_next.showNext();
			break;
		case R.id.tie:
			accserieslist
			.setAdapter(new HorizontalImageAdapterAccesories(
					getApplicationContext(), 1));
			changeimage(R.id.tie);
			status.setText("HEADBANDS");
			status.setVisibility(View.VISIBLE);
			applylinear.setVisibility(View.VISIBLE);
			flip_view_next.showNext();
			break;
		case R.id.nacklace:
			accserieslist
			.setAdapter(new HorizontalImageAdapterAccesories(
					getApplicationContext(), 2));
			changeimage(R.id.nacklace);
			status.setText("NECKLACE");
			status.setVisibility(View.VISIBLE);
			applylinear.setVisibility(View.VISIBLE);
			flip_view_next.showNext();
			break;
		case R.id.earings:
			accserieslist
			.setAdapter(new HorizontalImageAdapterAccesories(
					getApplicationContext(), 3));
			changeimage(R.id.earings);
			status.setText("EARRINGS");
			status.setVisibility(View.VISIBLE);
			applylinear.setVisibility(View.VISIBLE);
			flip_view_next.showNext();
			break;
		case R.id.scroll_button_minus:
			decreaseValue();
			break;
		case R.id.scroll_button_plus:
			increaseValue();
			break;
		}
	}

	/**
	 * Passes every touch on the PaintView to its own paint handler and returns that handler's
	 * result as the consumed flag.
	 */
	View.OnTouchListener paintTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return paintView.onTouchPaint(event);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result is checked here. An empty stored location shows a toast, and
		// any other location is decoded and shown instead.
		if (resultCode == RESULT_CANCELED) {
			if (UserObjects.getFileLocation().equals("")) {
				Toast.makeText(getApplicationContext(), "Canceled",
						Toast.LENGTH_SHORT).show();
			} else {
				next_bitmap=BitmapFactory.decodeFile(UserObjects.getFileLocation());
				imgView.setImageBitmap(next_bitmap);
			}
		}
	}

	/**
	 * Inserts inImage into the device's MediaStore images under the title "img" and parses the
	 * returned location string into a Uri.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "img", null);
		return Uri.parse(path);
	}

	/**
	 * Result matches originalBitmap's size: the source picture is drawn fully opaque, then
	 * originalBitmap over it with alpha opac. At opac 255 the layer fully covers the source, at 0
	 * only the source shows, and at 128 they blend roughly half and half.
	 */
	public Bitmap getOpacBitmap(Bitmap originalBitmap, int opac) {
		Bitmap newBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
				originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(newBitmap);

		Paint alphaPaint = new Paint();

		// the original image underneath, the hair layer on top with the chosen alpha
		canvas.drawBitmap(original, 0, 0, alphaPaint);
		alphaPaint.setAlpha(opac);
		canvas.drawBitmap(originalBitmap, 0, 0, alphaPaint);

		return newBitmap;
	}

	@Override
	public void onProgressChanged(DiscreteSeekBar seekBar, int value,
			boolean fromUser) {
		switch (seekBar.getId()) {
		case R.id.seek_opac:
			// Fades from the finalPathBitmap snapshot on every change; the result also goes to
			// temporaryPathBitmap for apply.
			paintView.mainbitmap = getOpacBitmap(finalPathBitmap, value);
			temporaryPathBitmap = paintView.mainbitmap.copy(
					Bitmap.Config.ARGB_8888, true);
			paintView.invalidate();
			break;
		}
	}

	public static Bitmap finalFullBitmap;
	@Override
	public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

	}
	public InterstitialAd interstitialAd;

	@Override
	public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
		switch (seekBar.getId()) {
		case R.id.seek_feather:
			// Feather is applied only when the slider is released: slider 0–35 becomes PaintView
			// progress 1–36, then the path is redrawn.
			paintView.progress = seekBar.getProgress()+1;
			paintView.drawpaint();
			paintView.invalidate();
			break;
		}
	}

	/**
	 * Writes next_bitmap as a PNG into a "Hair Color Changer" folder on external storage, scans it
	 * into the media index and, on success, opens SaveActivity.
	 */
	class SaveImage extends AsyncTask<Void, Void, Void> {
		boolean isSaved = false;
		Bitmap bmp = null;

		boolean isShare = false;
		String fileName = null;

		public SaveImage(boolean b) {
			this.isShare = b;
		}

		/**
		 * The progress dialog is built when the task is constructed, on the UI thread, so it is
		 * already showing before execute() runs; onPostExecute dismisses it.
		 */
		private ProgressDialog dialog = ProgressDialog.show(
				HairColorChangerActivity.this,
				getString(R.string.saving_title),
				getString(R.string.saving_to_sd), true);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The bitmap is captured on the UI thread before the background work starts, so the
			// file gets the picture current at the moment of saving.
			bmp = next_bitmap;
		}

		@Override
		protected Void doInBackground(Void... params) {
			FileOutputStream out = null;
			// The folder is created on first save; the file name is the current time in
			// year_month_day_hour_minute_second form, so saves a second or more apart get distinct
			// names.
			File file = new File(Environment.getExternalStorageDirectory()
					.toString() + "/Hair Color Changer");
			if (!file.exists()) {
				file.mkdirs();
			}
			try {
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy_MM_dd_HH_mm_ss");
				Date now = new Date();
				fileName = file.getAbsolutePath() + "/" + formatter.format(now)
						+ ".png";
			} catch (Exception e) {
			}
			try {
				out = new FileOutputStream(fileName);
				// PNG is lossless, so the quality argument of 90 has no effect; isSaved takes
				// compress's own success result.
				isSaved = bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					out.close();
				} catch (Throwable ignore) {
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// The media scan makes the new file visible to gallery apps.
			updateMedia(fileName);
			if (isSaved) {
				Toast.makeText(HairColorChangerActivity.this,
						"Picture Is Saved!", 1000).show();
				Toast.makeText(HairColorChangerActivity.this,
						"Picture Is Saved!", 1000).show();
				Intent intent = new Intent(HairColorChangerActivity.this,
						SaveActivity.class);
				startActivity(intent);
			}
		}

		private void updateMedia(String filepath) {
			MediaScannerConnection.scanFile(HairColorChangerActivity.this,
					new String[] { filepath }, null, null);
		}
	}

	/**
	 * Feathered path drawing that the feather apply hands to the PaintView; static, so it is
	 * shared by every instance.
	 */
	public static Bitmap finalFeatherPathDrawBmp;
	public Bitmap previousBitmap;
	/**
	 * Base picture for filter previews; it changes only on next, frame apply and accessory apply,
	 * never on filter apply.
	 */
	Bitmap currentOriginalBitmap;
	Bitmap filteredBitmap;
}
