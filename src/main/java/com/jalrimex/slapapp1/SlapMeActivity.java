/*
 * Runs one timed round: each tap on the player image counts a slap, vibrates, animates, plays a
 * sound, and switches the image at 30 and 80 slaps. A Counter2 countdown covering 30 seconds in
 * total runs only while the activity is resumed, and mil carries the remaining time across a
 * pause. When it ends, the tap listener is cleared and startScoreActivity either shows an
 * interstitial ad, whose close callback opens ResultsActivity, or opens it directly. Either way it
 * passes the slap count and the received extras.
 */
package com.jalrimex.slapapp1;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class SlapMeActivity extends Activity {

	/**
	 * Drawable resource ids taken from the extras; imgid tracks which of them is showing.
	 */
	int image1, image3, image2, imgid;
	/**
	 * Milliseconds left in the round; it starts at 30000 and each tick updates it, so a timer
	 * created on resume continues from there.
	 */
	long mil;
	int slaps = 0;
	TextView tv10, tv8;

	ImageView ivPlayer;

	SoundPool sp;
	/**
	 * Sound ids returned by SoundPool.load, which play takes later.
	 */
	int slap;
	int ticktock;

	private InterstitialAd mInterstitialAd;

	private AdRequest adRequest1;
	/**
	 * Set to true by the ad listener once the interstitial has loaded; startScoreActivity reads it
	 * to choose between showing the ad and going straight to results.
	 */
	boolean isLoaded = false;
	
	Counter2 c2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.slapme);
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		adRequest1 = new AdRequest.Builder().build();

		Bundle basket = getIntent().getExtras();
		image1 = basket.getInt("first");
		image2 = basket.getInt("second");
		image3 = basket.getInt("third");

		String name = basket.getString("name");
		((TextView) findViewById(R.id.tv_plname)).setText(name);

		imgid = image1;
		ivPlayer = findViewById(R.id.imageView8);
		ivPlayer.setImageResource(image1);
		tv8 = findViewById(R.id.textView8);

		// The pool plays up to five streams at once.
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		slap = sp.load(this, R.raw.s, 1);
		ticktock = sp.load(this, R.raw.ticktock, 1);

		tv10 = findViewById(R.id.tv10);		

		mil = 30000;
		
		final ImageView iv = findViewById(R.id.iv1);
		final Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.animation);
		
		ivPlayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);

				iv.startAnimation(anim1);
				slaps++;
				// Each slap plays at volume 0.05 on both channels, with no loop, at normal rate.
				sp.play(slap, 0.05f, 0.05f, 0, 0, 1.0f);
				tv10.setText(""+slaps);
				// Swap to the next image after 30 and 80 slaps
				if (slaps == 30) {

					// Because slaps rises by exactly one per tap, the equality tests make each
					// swap happen once.
					ivPlayer.setImageResource(image2);
					imgid = image2;

				}

				else if (slaps == 80) {
					ivPlayer.setImageResource(image3);
					imgid = image3;
				}

			}
		});
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mInterstitialAd.loadAd(adRequest1);
		

		mInterstitialAd.setAdListener(new AdListener(){

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d("Khpl Load","Sam");
				isLoaded = true;
			}

			@Override
			public void onAdClosed() {
				    		   
						
						// Same hand-off as the else branch of startScoreActivity; "playagain"
						// carries this activity's own extras so that ResultsActivity can read
						// "first".
						Bundle basket = new Bundle(); 
						
				    	   basket.putInt("score", slaps); 
				    	   basket.putBundle("playagain",    getIntent().getExtras());
				    	   Intent k = new Intent(SlapMeActivity.this, ResultsActivity.class);
				    	   k.putExtras(basket);
				    	   startActivity(k);
				    	   finish();

			}
			
		});


	}
	
	void startScoreActivity(){
		// When the ad is showing, results open only after the user closes it, through onAdClosed.
		if(isLoaded){
			mInterstitialAd.show();
			
		}
		else{
			Bundle basket = new Bundle(); 
			
	    	   basket.putInt("score", slaps); 
	    	   basket.putBundle("playagain",    getIntent().getExtras());
	    	   Intent k = new Intent(SlapMeActivity.this, ResultsActivity.class);
	    	   k.putExtras(basket);
	    	   startActivity(k);
	    	   finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		sp.autoPause();
		// A new timer is built on every resume because a CountDownTimer's length is fixed at
		// construction, while the remaining time in mil shrinks.
		c2 = new Counter2(mil, 1000);
		c2.start();

	}

	@Override
	public void onPause() {
		super.onPause();
		sp.autoPause();
		// Cancelling stops both the ticks and onFinish while the activity is hidden; the time left
		// stays in mil.
		c2.cancel();
	}
	
	@Override
	public void onStop(){
		super.onStop();
		sp.autoPause();

		c2.cancel();
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// Stops the countdown, so onFinish cannot open results after the user leaves with back.
		c2.cancel();
		finish();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Frees the pool's sounds; the pool cannot play after this.
		sp.release();
	}

	@SuppressLint("NewApi")
	@TargetApi(9)
	public class Counter2 extends CountDownTimer {

		boolean ticktockPending = true;

		public Counter2(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// ticktockPending stops the ticktock from restarting on every tick below 6 s. It belongs to each
			// timer, so resuming below 6 s plays it again. Loop 3 plays it four times.
			if(millisUntilFinished<= 6000 && ticktockPending){
				ticktockPending = false;
				tv8.setTextColor(Color.RED);
				sp.play(ticktock, 1.0f, 1000, 1000, 3, 1.0f);
			}
			mil = millisUntilFinished;
			// Subtracting whole minutes leaves the seconds within the minute. Since mil is at most
			// 30000 that is just the truncated seconds, so 5400 ms shows " 5 s".
			String hms = String
					.format("%2d s",
							TimeUnit.MILLISECONDS.toSeconds(mil)
									- TimeUnit.MINUTES
											.toSeconds(TimeUnit.MILLISECONDS
													.toMinutes(mil)));
			tv8.setText(hms);

		}

		@Override
		public void onFinish() {
			// Clearing the listener freezes slaps before it is sent as the score.
			ivPlayer.setOnClickListener(null);
			tv8.setText("0 s");
			
			// Runs once the countdown reaches zero; a round paused by onPause or onStop does not
			// reach this until it has been resumed and has run out.
			startScoreActivity();		
			
		}

	}
	
	

}
