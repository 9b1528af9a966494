/*
 * Shows the result of a round: the score passed in as "score", a share button prefilled with it,
 * and a top-three score table kept in SharedPreferences. The nested "playagain" bundle holds the
 * extras SlapMeActivity received. onCreate uses it to pick which of nine names goes into the
 * shared text, and onClick hands it back to PersonsActivity. Each creation merges the three stored
 * scores with the new one and rewrites the table.
 */
package com.jalrimex.slapapp1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.AppLinks;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResultsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The Facebook SDK is initialized before setContentView inflates the layout that holds the
        // ShareButton.
        FacebookSdk.sdkInitialize(getApplicationContext());
		// Entries follow the same order as nums below, so the index found there picks the name;
		// %20 is kept for the image URL and turned into spaces for the description.
		final String [] names= {"Ronaldo","Lionel%20Messi","Neymar%20Jr.","Jose%20Mourinho","Luis%20Suarez","John%20Terry","Diego%20Costa","Van%20Gaal","Arsene%20Wenger"};
		setContentView(R.layout.activity_resultcard);
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		final TextView tv = findViewById(R.id.tvcurrscore);
		TextView tv1 = findViewById(R.id.imageView14);
		Typeface face = Typeface.createFromAsset(getAssets(),"fonts/american-typewriter.ttf"); 
		tv1.setTypeface(face);
		tv.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/ldfcomicsans.ttf"));
		tv.setBackgroundResource(R.drawable.half_ab_12);
		((ImageView)(findViewById(R.id.imageView))).setImageResource(R.drawable.half_ab_10);
		((ImageView)(findViewById(R.id.imageView10))).setImageResource(R.drawable.half_new_ab_9);
		Bundle basket = getIntent().getExtras();
		// Reads "first" from inside the nested "playagain" bundle; an Intent without that bundle
		// makes getBundle return null and this line throw.
		int index = getIntent().getExtras().getBundle("playagain").getInt("first");
		int [] nums = {R.drawable.aa1,R.drawable.aa2,R.drawable.aa3,R.drawable.aa4,R.drawable.aa5,R.drawable.aa6,R.drawable.aa7,R.drawable.aa8,R.drawable.aa9};
		int person = 0;
		// Linear search for the drawable sent as "first"; if no entry matches, person stays 0 and
		// the first name is used.
		for(int i =0 ;i<nums.length ;i++){
			if(nums[i] == index){
				person = i;
				break;
			}
		}
		AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
		int bssc = basket.getInt("score");
		ShareLinkContent content = new ShareLinkContent.Builder()
        .setContentUrl(Uri.parse("https://fb.me/YOUR_APP_LINK_ID"))
        .setImageUrl(Uri.parse("http://assets.example/slap_app/"+names[person]+".png"))  
        .setContentTitle(bssc+" slaps in 30 seconds!")    
        .setContentDescription("I have slapped "+names[person].replace("%20", " ")+" "+bssc+" times in SlapApp in just 30 seconds, Can you beat my score ? Click to play.")  
        .build();
        ShareButton shareButton = findViewById(R.id.fb_share_button);
        shareButton.setShareContent(content);
        Context context = getApplicationContext();
		SharedPreferences sharedPref = context.getSharedPreferences(
		        getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		// Scores are stored as one comma-separated string, with three values on first run; the
		// loop below reads exactly three entries, so the stored string must hold at least three
		// integers.
		String nonSortScores = sharedPref.getString("scores", "100,80,60");
		String [] strScres = nonSortScores.split(",");
		List<Integer> scre = new ArrayList<Integer>();
		for(int i =0 ;i< 3;i++){
			scre.add(Integer.parseInt(strScres[i]));
		}
		scre.add(bssc);
		
		// Sorting the four values ascending leaves the lowest at index 0, which the loop below
		// skips.
		Collections.sort(scre);
		tv.setText(""+basket.getInt("score"));
		TextView [] tvScores = new TextView[3];
		tvScores[0] = findViewById(R.id.tv_hs_1);
		tvScores[1] = findViewById(R.id.tv_hs_2);
		tvScores[2] = findViewById(R.id.tv_hs_3);
		
		// Show the three highest scores in descending order and store them
		int k = 0;
		String updatedScores = "";
		// Reads indices 3, 2 and 1, so the table lists the highest first. Example: stored
		// 100,80,60 and a score of 90 sort to [60, 80, 90, 100], show 1- 100, 2- 90, 3- 80, and
		// save "100,90,80".
		for(int i = 3; i>0 ;i--){
			tvScores[k].setText((k+1)+"- "+scre.get(i)+"");
			tvScores[k].setTypeface(Typeface.createFromAsset(getAssets(),"fonts/ldfcomicsans.ttf"));
			updatedScores += scre.get(i);
			// A comma follows every value except the one at index 1, the last read, so the saved
			// string keeps the three-entry format read above.
			if(i!=1){
				updatedScores += ",";
			}
			k++;
		}
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("scores", updatedScores);
		editor.commit();
	}
	/**
	 * Hands the "playagain" extras to PersonsActivity and closes the results screen, which starts
	 * a new selection.
	 */
	public void onClick(View v){
		Intent i = new Intent(ResultsActivity.this, PersonsActivity.class);
		i.putExtras(getIntent().getExtras().getBundle("playagain"));
		startActivity(i);
		finish();	
	}
	

}
