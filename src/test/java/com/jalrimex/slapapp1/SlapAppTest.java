/*
 * Drives the game through Robolectric, screen by screen, as the intents link them. A picker tile
 * starts a round with three image ids and a name. The round counts slaps against a clock that only
 * moves when the main looper is idled, and then starts the results screen. The results screen
 * ranks the score, stores it and builds a share link. The whole-game test follows the real
 * intents, while the other tests build a round or a results screen directly from hand-made
 * bundles.
 */
package com.jalrimex.slapapp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The jobs from the picker to the results, as the app joins its screens, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SlapAppTest {

	/** Starts the activity that the given one started last, with the intent that it sent. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// The assertion checks the started component first, so a wrong next screen fails here
		// rather than after it is built.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup runs the lifecycle through resume, so the views and their click listeners exist
		// before the test clicks.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static int imageOf(Activity activity, int id) {
		// The shadow drawable records the resource id it was loaded from, which lets the test
		// compare it directly with R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static ShareLinkContent shareLink(Activity results) {
		return ((ShareButton) results.findViewById(R.id.fb_share_button)).getShareContent();
	}

	private static ActivityController<SlapMeActivity> startRound() {
		// These are the same extras the Messi tile sends (aa2, aa12, aa22), so a round built here
		// matches one started from the picker.
		Bundle basket = new Bundle();
		basket.putInt("first", R.drawable.aa2);
		basket.putInt("second", R.drawable.aa12);
		basket.putInt("third", R.drawable.aa22);
		basket.putString("name", "Lionel Messi");
		return Robolectric.buildActivity(SlapMeActivity.class, new Intent().putExtras(basket)).setup();
	}

	private static void pass(int seconds) {
		// idleFor moves the main looper's clock forward and runs whatever falls due, which drives
		// the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static ResultsActivity results(int score, int first) {
		Bundle playagain = new Bundle();
		playagain.putInt("first", first);
		// The playagain bundle carries only first, which is all the results screen needs to pick
		// the name and image to share.
		Intent intent = new Intent().putExtra("score", score).putExtra("playagain", playagain);
		return Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
	}

	private static void slap(Activity round, int times) {
		for (int n = 0; n < times; n++) {
			round.findViewById(R.id.imageView8).performClick();
		}
	}

	@Test
	public void aWholeGameGoesFromThePickerThroughTheRoundToTheResultsAndBack() {
		PersonsActivity picker = Robolectric.buildActivity(PersonsActivity.class).setup().get();
		picker.findViewById(R.id.messi).performClick();
		// Picking a tile finishes the picker, so play again has to start a new one.
		assertTrue(picker.isFinishing());

		SlapMeActivity round = next(picker, SlapMeActivity.class);
		assertEquals("Lionel Messi", text(round, R.id.tv_plname));
		assertEquals(R.drawable.aa2, imageOf(round, R.id.imageView8));
		slap(round, 3);
		assertTrue(round.isLoaded);
		// 31 seconds rather than 30, so the last tick of the 30-second round has surely run.
		pass(31);
		assertEquals("0 s", text(round, R.id.textView8));
		assertTrue(round.isFinishing());

		ResultsActivity results = next(round, ResultsActivity.class);
		assertEquals("3", text(results, R.id.tvcurrscore));
		ShareLinkContent link = shareLink(results);
		assertEquals("3 slaps in 30 seconds!", link.getContentTitle());
		assertTrue(link.getContentDescription().contains("slapped Lionel Messi 3 times"));

		results.findViewById(R.id.btn_playagain).performClick();
		assertTrue(results.isFinishing());
		next(results, PersonsActivity.class);
	}

	@Test
	public void eachTileStartsTheRoundWithItsOwnThreeImagesAndName() {
		// The tile at index t uses aa(t+1), aa(t+11) and aa(t+21); for messi, t is 1, which gives
		// aa2, aa12 and aa22.
		int[] tiles = {R.id.ronaldo, R.id.messi, R.id.neymar, R.id.mourinho, R.id.suarez, R.id.terry, R.id.costa, R.id.vangaal, R.id.wenger};
		String[] names = {"Ronaldo", "Lionel Messi", "Neymar Jr.", "Jose Mourinho", "Luis Suarez", "John Terry", "Diego Costa", "Van Gaal", "Arsene Wenger"};
		for (int t = 0; t < 9; t++) {
			PersonsActivity picker = Robolectric.buildActivity(PersonsActivity.class).setup().get();
			picker.findViewById(tiles[t]).performClick();
			Bundle basket = shadowOf(picker).getNextStartedActivity().getExtras();
			String[] keys = {"first", "second", "third"};
			for (int k = 0; k < 3; k++) {
				// getResourceEntryName turns each id back into its name, so the check holds
				// whatever ids are assigned; names[t] serves as the failure message.
				assertEquals(names[t], "aa" + (t + 1 + 10 * k), picker.getResources().getResourceEntryName(basket.getInt(keys[k])));
			}
			assertEquals(names[t], basket.getString("name"));
		}
	}

	@Test
	public void eachSlapVibratesSoundsSwingsAndCountsAndTheImageChangesAt30And80() {
		SlapMeActivity round = startRound().get();
		slap(round, 1);
		assertEquals("1", text(round, R.id.tv10));
		assertEquals(50, shadowOf(round.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(shadowOf(round.sp).wasResourcePlayed(R.raw.s));
		assertNotNull(round.findViewById(R.id.iv1).getAnimation());
		// 1 + 28 = 29 slaps still show aa2, and the 30th switches to aa12.
		slap(round, 28);
		assertEquals(R.drawable.aa2, imageOf(round, R.id.imageView8));
		slap(round, 1);
		assertEquals(R.drawable.aa12, imageOf(round, R.id.imageView8));
		// 79 slaps still show aa12, and the 80th shows aa22.
		slap(round, 49);
		assertEquals(R.drawable.aa12, imageOf(round, R.id.imageView8));
		slap(round, 1);
		assertEquals("80", text(round, R.id.tv10));
		assertEquals(R.drawable.aa22, imageOf(round, R.id.imageView8));
	}

	@Test
	public void theClockCountsDownTurnsRedWithTheTickTockUnder6SecondsAndResumesFromTheTimeLeft() {
		ActivityController<SlapMeActivity> controller = startRound();
		SlapMeActivity round = controller.get();
		// mil is the time left in milliseconds, read right after setup as the starting value.
		long left = round.mil;
		pass(10);
		// The 100 ms tolerance covers tick granularity.
		assertEquals(left - 10000, round.mil, 100);
		assertEquals(String.format("%2d s", round.mil / 1000), text(round, R.id.textView8));
		// The 60 seconds idled while paused must not count: after 13 more seconds the total has to
		// be 23 s, not 83.
		controller.pause();
		pass(60);
		controller.resume();
		pass(13);
		assertEquals(left - 23000, round.mil, 100);
		// Starting from 30 s, about 7 s are left here. One more second brings the clock to the
		// red, tick-tock range, and 6 more end the round.
		assertNotEquals(Color.RED, ((TextView) round.findViewById(R.id.textView8)).getCurrentTextColor());
		assertFalse(shadowOf(round.sp).wasResourcePlayed(R.raw.ticktock));
		pass(1);
		assertEquals(Color.RED, ((TextView) round.findViewById(R.id.textView8)).getCurrentTextColor());
		assertTrue(shadowOf(round.sp).wasResourcePlayed(R.raw.ticktock));
		assertFalse(round.isFinishing());
		pass(6);
		assertTrue(round.isFinishing());
	}

	@Test
	public void theRoundEndsWithoutAnAdAndStopsCountingOrOnBackWithoutResults() {
		SlapMeActivity round = startRound().get();
		// With isLoaded cleared, the round takes the no-ad path and starts the results straight
		// away.
		round.isLoaded = false;
		slap(round, 2);
		pass(30);
		// Slaps after the clock runs out are not counted, so the score stays at 2.
		slap(round, 5);
		assertEquals("2", text(round, R.id.tv10));
		Intent toResults = shadowOf(round).getNextStartedActivity();
		assertEquals(2, toResults.getIntExtra("score", -1));
		assertEquals(R.drawable.aa2, toResults.getBundleExtra("playagain").getInt("first"));

		SlapMeActivity left = startRound().get();
		// Leaving with back must stop the timer from starting the results 31 seconds later.
		left.onBackPressed();
		assertTrue(left.isFinishing());
		pass(31);
		assertNull(shadowOf(left).getNextStartedActivity());
	}

	@Test
	public void theTopThreeScoresAreRankedShownAndStored() {
		// A score of 10 never enters the table, which still ends with 60. A score of 90 pushes 60
		// out, giving 100, 90, 80, and 95 then gives 100, 95, 90.
		assertEquals("3- 60", text(results(10, R.drawable.aa1), R.id.tv_hs_3));
		ResultsActivity results = results(90, R.drawable.aa1);
		assertEquals("1- 100", text(results, R.id.tv_hs_1));
		assertEquals("2- 90", text(results, R.id.tv_hs_2));
		assertEquals("3- 80", text(results, R.id.tv_hs_3));
		String file = results.getString(R.string.preference_file_key);
		// The table is kept as one comma-joined string under scores, in the preferences file named
		// by preference_file_key.
		assertEquals("100,90,80", results.getSharedPreferences(file, Context.MODE_PRIVATE).getString("scores", null));
		results = results(95, R.drawable.aa1);
		assertEquals("2- 95", text(results, R.id.tv_hs_2));
		assertEquals("100,95,90", results.getSharedPreferences(file, Context.MODE_PRIVATE).getString("scores", null));
	}

	@Test
	public void theShareLinkNamesThePlayerPickedAndFallsBackToRonaldo() {
		ShareLinkContent link = shareLink(results(7, R.drawable.aa8));
		// aa8 belongs to the Van Gaal tile, and the space in the name is encoded as %20 in the
		// image URL.
		assertEquals("http://assets.example/slap_app/Van%20Gaal.png", link.getImageUrl().toString());
		assertTrue(link.getContentDescription().startsWith("I have slapped Van Gaal 7 times"));
		// A first image of 0 matches no tile, so the link falls back to Ronaldo.
		link = shareLink(results(7, 0));
		assertEquals("http://assets.example/slap_app/Ronaldo.png", link.getImageUrl().toString());
		assertTrue(link.getContentDescription().startsWith("I have slapped Ronaldo 7 times"));
	}
}
