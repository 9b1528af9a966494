/*
 * Shows a fullscreen picker of nine tappable rows, each a LinearLayout whose preview ImageView
 * gets its drawable in onCreate, above a banner ad. onCreate registers the activity itself as the
 * click listener of every row, so the single onClick handles all nine by switching on the tapped
 * row's id. Each case packs three drawable resource ids under "first", "second" and "third", plus
 * the row's label text under "name", and launches SlapMeActivity with them. After that this
 * activity finishes.
 */
package com.jalrimex.slapapp1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PersonsActivity extends Activity implements OnClickListener {
	/**
	 * Holds the Intent built by the latest tap; every case of onClick reassigns it, and it is used
	 * only within that same call.
	 */
	Intent i;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The no-title feature request and the fullscreen flags come before setContentView, since
		// Android rejects requestWindowFeature once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.player_selection);
		// The player_selection layout must contain an AdView with id adView; findViewById returns
		// null otherwise and loadAd would throw.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Each preview image is looked up through its own row rather than the activity, so the
		// search covers only that row's children; some of these ids, such as tvcurrscore, also
		// appear in other screens' layouts.
		LinearLayout llmessi = findViewById(R.id.messi);
		
		((ImageView)llmessi.findViewById(R.id.tvcurrscore)).setImageResource(R.drawable.a2);
		
		// Registering this activity routes every row tap to onClick below; a row left without this
		// call would ignore taps.
		llmessi.setOnClickListener(this);
		
		LinearLayout llronaldo = findViewById(R.id.ronaldo);
		((ImageView)llronaldo.findViewById(R.id.imageView13)).setImageResource(R.drawable.a1);
		
		llronaldo.setOnClickListener(this);
		
		LinearLayout llneymar = findViewById(R.id.neymar);
		((ImageView)llneymar.findViewById(R.id.imageView14)).setImageResource(R.drawable.a3);
	    
		llneymar.setOnClickListener(this);
		
		LinearLayout llmourinho = findViewById(R.id.mourinho);
		((ImageView)llmourinho.findViewById(R.id.tv_hs_1)).setImageResource(R.drawable.a4);
	    
		llmourinho.setOnClickListener(this);
		
		LinearLayout llsuarez = findViewById(R.id.suarez);
		((ImageView)llsuarez.findViewById(R.id.tv_hs_2)).setImageResource(R.drawable.a5);
	    
		llsuarez.setOnClickListener(this);
		
		LinearLayout llterry = findViewById(R.id.terry);
		((ImageView)llterry.findViewById(R.id.tv_hs_3)).setImageResource(R.drawable.a6);
	    
		llterry.setOnClickListener(this);
		
		LinearLayout llcosta = findViewById(R.id.costa);
		((ImageView)llcosta.findViewById(R.id.imageView18)).setImageResource(R.drawable.a7);
	    
		llcosta.setOnClickListener(this);
		
		LinearLayout llwenger = findViewById(R.id.wenger);
		((ImageView)llwenger.findViewById(R.id.imageView20)).setImageResource(R.drawable.a9);
	    
		llwenger.setOnClickListener(this);
		
		LinearLayout llvangaal = findViewById(R.id.vangaal);
		((ImageView)llvangaal.findViewById(R.id.imageView19)).setImageResource(R.drawable.a8);
	    
		llvangaal.setOnClickListener(this);
		
		
		
	}

	@Override
	public void onClick(View v) {
		// A fresh Bundle is built for each tap, so no values from an earlier tap carry over;
		// SlapMeActivity reads exactly these four keys.
		Bundle basket = new Bundle(); 
		 switch(v.getId())  
	       {   
	       case R.id.messi:  
	    	   // Every case builds the same kind of Intent; only the three drawables and the label
	    	   // TextView differ between rows.
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   // "first" also identifies the row later: ResultsActivity finds it in its nums array
	    	   // (aa1 to aa9) and uses that index into its names array, so aa2 here gives index 1.
	    	   // The three images are what SlapMeActivity shows from the start, after 30 slaps and
	    	   // after 80 slaps.
	    	   basket.putInt("first", R.drawable.aa2); 
	    	   basket.putInt("second", R.drawable.aa12); 
	    	   basket.putInt("third", R.drawable.aa22);
	    	   // The name is read from the label TextView on screen at tap time, looked up through
	    	   // the activity rather than through the row.
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_messi)).getText().toString());
	    	   // SlapMeActivity later forwards these same extras to ResultsActivity under
	    	   // "playagain".
	    	   i.putExtras(basket);
	    	   startActivity(i);  
	           break;  
	       case R.id.ronaldo:     
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   basket.putInt("first", R.drawable.aa1); 
	    	   basket.putInt("second", R.drawable.aa11); 
	    	   basket.putInt("third", R.drawable.aa21);
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_ronaldo)).getText().toString());
	    	   i.putExtras(basket);
	    	   startActivity(i);
	           break;
	       case R.id.neymar:     
	    	   
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   basket.putInt("first", R.drawable.aa3); 
	    	   basket.putInt("second", R.drawable.aa13); 
	    	   basket.putInt("third", R.drawable.aa23);
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_neymar)).getText().toString());
	    	   i.putExtras(basket); 
	    	   startActivity(i);
	           break; 
	       case R.id.mourinho:     
	    	   
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   basket.putInt("first", R.drawable.aa4); 
	    	   basket.putInt("second", R.drawable.aa14); 
	    	   basket.putInt("third", R.drawable.aa24);
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_mourinho)).getText().toString());
	    	   i.putExtras(basket); 
	    	   startActivity(i);
	           break; 
	       case R.id.suarez:     
	    	   
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   basket.putInt("first", R.drawable.aa5); 
	    	   basket.putInt("second", R.drawable.aa15); 
	    	   basket.putInt("third", R.drawable.aa25);
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_suarez)).getText().toString());
	    	   i.putExtras(basket); 
	    	   startActivity(i);
	           break; 
	       case R.id.terry:     
	    	   
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   basket.putInt("first", R.drawable.aa6); 
	    	   basket.putInt("second", R.drawable.aa16); 
	    	   basket.putInt("third", R.drawable.aa26);
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_terry)).getText().toString());
	    	   i.putExtras(basket); 
	    	   startActivity(i);
	           break; 
	       case R.id.costa:     
	    	   
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   basket.putInt("first", R.drawable.aa7); 
	    	   basket.putInt("second", R.drawable.aa17); 
	    	   basket.putInt("third", R.drawable.aa27);
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_costa)).getText().toString());
	    	   i.putExtras(basket); 
	    	   startActivity(i);
	           break; 
	       case R.id.vangaal:     
	    	   
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   basket.putInt("first", R.drawable.aa8); 
	    	   basket.putInt("second", R.drawable.aa18); 
	    	   basket.putInt("third", R.drawable.aa28);
	    	   // This row's label comes from tv_wangaal, an id spelled differently from the row id
	    	   // vangaal; both must exist in the layout.
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_wangaal)).getText().toString());
	    	   i.putExtras(basket); 
	    	   startActivity(i);
	           break;
	       case R.id.wenger:     
	    	   
	    	   i = new Intent(PersonsActivity.this, SlapMeActivity.class);
	    	   basket.putInt("first", R.drawable.aa9); 
	    	   basket.putInt("second", R.drawable.aa19); 
	    	   basket.putInt("third", R.drawable.aa29);
	    	   basket.putString("name", ((TextView)findViewById(R.id.tv_wenger)).getText().toString());
	    	   i.putExtras(basket);  
	    	   startActivity(i);
	           break; 
	       
	       }
		// finish runs after the switch on every tap, so once SlapMeActivity has been started the
		// picker is no longer on the back stack.
		finish();
		
	}

	
}
