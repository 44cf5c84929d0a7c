/*
 * Robolectric tests of MainActivity's screen. Each test launches a fresh activity through its full
 * start-up lifecycle and acts on it through view clicks and dialog buttons. It then checks the
 * shared SettingsStore, the drawables shown, toasts, and the intents sent to the application.
 * Helpers cover reading a view's resource id, pressing a dialog button and then draining the main
 * looper, and taking the next started intent.
 */
package org.garvivo.android.dogsmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * The same singleton that MainActivity reads. It is initialized with the application before
     * each test, so values put in a test are visible to the activity it launches.
     */
    private final SettingsStore settings = SettingsStore.getInstance();

    @Before
    public void initSettings()
    {
        settings.init(RuntimeEnvironment.getApplication());
    }

    private static MainActivity launch()
    {
        // setup() takes the activity through create, start and resume, so everything done in
        // onCreate is already in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(Activity activity, int id)
    {
        activity.findViewById(id).performClick();
    }

    private static int shownResource(Activity activity, int id)
    {
        // Returns the resource id the ImageView's drawable was created from, which only works for
        // drawables loaded from resources.
        return shadowOf(((ImageView)activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static AlertDialog latestAlert()
    {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int which)
    {
        dialog.getButton(which).performClick();
        // Idling runs any work posted by the click, such as a follow-up dialog, before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String messageOf(AlertDialog dialog)
    {
        return shadowOf(dialog).getMessage().toString();
    }

    private static Intent nextStarted()
    {
        // Each call removes one intent from the queue, so calls must match the order in which
        // activities were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void typeMemo(Activity activity, String memo)
    {
        ((EditText)activity.findViewById(R.id.EditMemo)).setText(memo);
    }

    @Test
    public void launchShowsHintForEmptyMemo()
    {
        MainActivity activity = launch();
        TextView right = activity.findViewById(R.id.TextMemoRight);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(activity.getString(R.string.hint), right.getText().toString());
        // With an empty memo, the count shows the whole limit of 140.
        assertEquals("140 characters left", ((TextView)activity.findViewById(R.id.TextLimit)).getText().toString());
        // The first launch in a test stores a launch count of 1.
        assertEquals(1, settings.getInt("pref_key_launch", 0));
        // Runs a second activity all the way to destroy and drains the looper, so teardown work
        // runs without error.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void okSavesMemoAndCounterFollowsLength()
    {
        MainActivity activity = launch();
        typeMemo(activity, "hello");
        // 140 − 5 characters in hello = 135.
        assertEquals("135 characters left", ((TextView)activity.findViewById(R.id.TextLimit)).getText().toString());
        click(activity, R.id.ButtonOK);
        assertEquals("hello", settings.getString("pref_key_memo0", null));
        assertEquals("hello", ((TextView)activity.findViewById(R.id.TextMemoRight)).getText().toString());
        // Pressing OK saves to memo 0, updates the preview text and shows the reflect_memo toast.
        assertEquals(activity.getString(R.string.reflect_memo), ShadowToast.getTextOfLatestToast());
        // A memo over 140 characters shows a negative count.
        typeMemo(activity, new String(new char[150]).replace('\0', 'a'));
        // 140 − 150 = −10.
        assertEquals("-10 characters left", ((TextView)activity.findViewById(R.id.TextLimit)).getText().toString());
    }

    @Test
    public void clearAsksFirstAndOnlyYesEmptiesTheMemo()
    {
        MainActivity activity = launch();
        typeMemo(activity, "keep");
        click(activity, R.id.ButtonOK);

        // The first Clear is cancelled with the negative button, and the saved memo stays keep.
        click(activity, R.id.ButtonClear);
        AlertDialog dialog = latestAlert();
        assertEquals(activity.getString(R.string.clear_confirm), messageOf(dialog));
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("keep", settings.getString("pref_key_memo0", null));

        click(activity, R.id.ButtonClear);
        // Only the positive button empties memo 0, after which the preview falls back to the hint.
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("", settings.getString("pref_key_memo0", null));
        assertEquals(activity.getString(R.string.hint), ((TextView)activity.findViewById(R.id.TextMemoRight)).getText().toString());
    }

    @Test
    public void voiceResultIsInsertedAtTheCursor()
    {
        MainActivity activity = launch();
        EditText edit = activity.findViewById(R.id.EditMemo);
        edit.setText("abcd");
        // The cursor sits between b and c, so the recognized X should be inserted at index 2.
        edit.setSelection(2);
        click(activity, R.id.ButtonVoice);

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        Intent result = new Intent();
        ArrayList<String> words = new ArrayList<String>();
        words.add("X");
        result.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, words);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // The clock is advanced by 100 ms, not just idled, so that delayed work posted after the
        // result can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // X is inserted at the cursor, and the selection ends up just after it, at 2 + 1 = 3.
        assertEquals("abXcd", edit.getText().toString());
        assertEquals(3, edit.getSelectionStart());
    }

    @Test
    public void tilesAndDirectionStoreTheirIndexAndRedrawThePreview()
    {
        MainActivity activity = launch();
        // Tile numbers and stored indexes differ by section. Item 03 stores 3, back 07 stores 5
        // and peso 08 stores 7.
        click(activity, R.id.ImageItem03);
        click(activity, R.id.ImageBack07);
        click(activity, R.id.ImagePeso08);
        assertEquals(3, settings.getInt("pref_key_item0", -1));
        assertEquals(5, settings.getInt("pref_key_back0", -1));
        assertEquals(7, settings.getInt("pref_key_peso0", -1));
        // The preview uses the _r drawables because the angle still has its default of 0, facing
        // right.
        assertEquals(R.drawable.item_03_r, shownResource(activity, R.id.ImageItem));
        assertEquals(R.drawable.memo_back07, shownResource(activity, R.id.ImageMemoBack));
        assertEquals(R.drawable.peso08_r, shownResource(activity, R.id.ImagePeso));
        assertEquals(R.drawable.peso_thumb_08, shownResource(activity, R.id.ImagePesoPreview));

        // Left stores angle 1, swaps which memo text view is visible and switches the peso to its
        // _l image.
        click(activity, R.id.RadioLeft);
        assertEquals(1, settings.getInt("pref_key_angle0", -1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.TextMemoLeft).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.TextMemoRight).getVisibility());
        assertEquals(R.drawable.peso08_l, shownResource(activity, R.id.ImagePeso));
        click(activity, R.id.RadioRight);
        assertEquals(0, settings.getInt("pref_key_angle0", -1));
    }

    @Test
    public void gatedTileWithNegativePointsOpensMetapsDialogAndKeepsTheSetting()
    {
        // −1 is below zero, so the gated tiles stay locked.
        settings.putInt("pref_key_point", -1);
        MainActivity activity = launch();
        // Locked tiles show the rewkey thumbnails, and the item thumbnail is the en variant.
        assertEquals(R.drawable.item_09_thumb_en_rewkey, shownResource(activity, R.id.ImageItem09));
        assertEquals(R.drawable.memo_back00_thumb_rewkey, shownResource(activity, R.id.ImageBack10));

        click(activity, R.id.ImageItem09);
        AlertDialog dialog = latestAlert();
        // The dialog's message is formatted with 0, not with the stored −1.
        assertEquals(String.format(activity.getString(R.string.metaps_desc), 0), messageOf(dialog));
        // The tap on a locked tile leaves the stored item at its default.
        assertEquals(0, settings.getInt("pref_key_item0", 0));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Yes closes the dialog before the offerwall opens.
        assertFalse(dialog.isShowing());

        click(activity, R.id.ImagePeso11);
        // Another locked tile opens a new dialog rather than reusing the closed one.
        assertNotSame(dialog, latestAlert());
        assertEquals(0, settings.getInt("pref_key_peso0", 0));
    }

    @Test
    public void fullVersionTilesAndSizeOkOpenTheFullVersionDialog()
    {
        MainActivity activity = launch();
        // Back tile 15 belongs to the full version, so tapping it asks for confirmation instead of
        // storing an index.
        click(activity, R.id.ImageBack15);
        AlertDialog full = latestAlert();
        assertEquals(activity.getString(R.string.confirm_full_version), messageOf(full));
        press(full, AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.FULL_VERSION_URL, nextStarted().getDataString());

        // Yes in the size dialog closes that dialog and opens a separate full-version dialog,
        // which stays showing.
        click(activity, R.id.ButtonSize);
        AlertDialog size = latestAlert();
        press(size, AlertDialog.BUTTON_POSITIVE);
        assertFalse(size.isShowing());
        assertNotSame(size, latestAlert());
        assertEquals(activity.getString(R.string.confirm_full_version), messageOf(latestAlert()));
        assertTrue(latestAlert().isShowing());
        // −1 here means no back index was ever stored.
        assertEquals(-1, settings.getInt("pref_key_back0", -1));
    }

    @Test
    public void reviewDialogShowsOnTheSixthLaunchOnly()
    {
        // Starting from 4, the next launch makes 5 and shows no dialog, and the one after makes 6
        // and shows the review dialog.
        settings.putInt("pref_key_launch", 4);
        launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        launch();
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review instanceof ContainerDialog);
        assertTrue(review.isShowing());
        assertEquals(6, settings.getInt("pref_key_launch", 0));
        // Yes closes the review dialog and opens the redirect URL for the detail page.
        review.findViewById(R.id.ButtonYes).performClick();
        assertFalse(review.isShowing());
        assertEquals("http://redirect.example/lite/market.php?from=dogsmemo&type=detail&val=org.garvivo.android.dogsmemo",
                nextStarted().getDataString());

        // A seventh launch shows no new dialog, so the latest dialog is still the one from the
        // sixth launch.
        launch();
        assertSame(review, ShadowDialog.getLatestDialog());
    }

    @Test
    public void linkButtonsOpenTheirPagesInABrowser()
    {
        MainActivity activity = launch();
        // buttons and urls are matched by index, so the two arrays must stay in the same order and
        // have the same length.
        int[] buttons = { R.id.ButtonReview, R.id.ButtonFull, R.id.ButtonMoerApps, R.id.ButtonNews };
        String[] urls = {
                "http://apps.example/lite/market.php?from=dogsmemo&type=detail&val=org.garvivo.android.dogsmemo",
                MainActivity.FULL_VERSION_URL,
                "http://apps.example/lite/market.php?from=dogsmemo&type=pub&val=example.publisher",
                "https://www.facebook.com/example.page" };
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    private static ListView shareList()
    {
        // The share dialog's custom view is the list of share targets.
        return (ListView)shadowOf(latestAlert()).getView();
    }

    @Test
    public void mailListsShareTargetsAndSendsTheMemoToTheTappedOne() throws Exception
    {
        // Registers two activities that take text/plain ACTION_SEND, so the query returns exactly
        // two targets.
        for (String pkg : new String[] { "com.example.mail", "com.example.chat" }) {
            ComponentName target = new ComponentName(pkg, pkg + ".Send");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addIntentFilterForActivity(target, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        }
        MainActivity activity = launch();
        typeMemo(activity, "buy bones");
        click(activity, R.id.ButtonMail);
        ListView list = shareList();
        assertEquals(2, list.getAdapter().getCount());
        // The row order comes from the package manager and is not fixed, so the chat row is found
        // by its package name.
        int chat = "com.example.chat".equals(((AppEntry)list.getAdapter().getItem(0)).packageName) ? 0 : 1;
        list.performItemClick(null, chat, chat);

        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.chat", sent.getPackage());
        assertEquals("buy bones", sent.getStringExtra(Intent.EXTRA_TEXT));
        // Tapping a row sends the text to that package and closes the list.
        assertFalse(latestAlert().isShowing());

        // An empty memo still shares, and ButtonShare shares the app's page.
        typeMemo(activity, "");
        // An empty memo is still sent, as empty EXTRA_TEXT.
        click(activity, R.id.ButtonMail);
        shareList().performItemClick(null, 0, 0);
        assertEquals("", nextStarted().getStringExtra(Intent.EXTRA_TEXT));
        // ButtonShare sends the store link instead of the memo.
        click(activity, R.id.ButtonShare);
        shareList().performItemClick(null, 0, 0);
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=org.garvivo.android.dogsmemo"));
    }

    @Test
    public void screenButtonsOpenComicMoreAppsAndWidgetHelp()
    {
        MainActivity activity = launch();
        click(activity, R.id.ButtonComic);
        Intent comic = nextStarted();
        assertEquals(ComicActivity.class.getName(), comic.getComponent().getClassName());
        // The toast is posted to the image view, so the looper is drained before the toast is
        // read.
        Robolectric.buildActivity(ComicActivity.class, comic).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("しばらくお待ちください", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.ButtonMoreGames);
        Intent more = nextStarted();
        assertEquals(MoreAppsActivity.class.getName(), more.getComponent().getClassName());
        // pause() runs MoreAppsActivity's onPause after its onResume.
        Robolectric.buildActivity(MoreAppsActivity.class, more).setup().pause();

        // The widget help dialog shows widget_setting_method, and its positive button only closes
        // it.
        click(activity, R.id.ButtonSetWgt);
        AlertDialog help = latestAlert();
        assertEquals(activity.getString(R.string.widget_setting_method), messageOf(help));
        press(help, AlertDialog.BUTTON_POSITIVE);
        assertFalse(help.isShowing());
    }

    @Test
    public void gachaPlaysItsFramesThenShowsTheMissImageUntilBack()
    {
        MainActivity activity = launch();
        GachaAnimImageView gacha = activity.findViewById(R.id.GachaAnimView);
        click(activity, R.id.ButtonGameGacha);
        assertEquals(View.VISIBLE, gacha.getVisibility());
        // The first frame is shown at once, before any delayed step runs.
        assertEquals(R.drawable.gacha01, shownResource(activity, R.id.GachaAnimView));

        // Five seconds of clock lets every step run. The view ends on index 7 (gacha08), hides
        // itself and shows the miss image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(7, gacha.frameIndex);
        assertEquals(R.drawable.gacha08, shownResource(activity, R.id.GachaAnimView));
        assertEquals(View.GONE, gacha.getVisibility());
        View miss = activity.findViewById(R.id.ImageGachaMiss);
        assertEquals(View.VISIBLE, miss.getVisibility());

        // Back is consumed, returning true, while the miss image is visible, and it hides that
        // image.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, miss.getVisibility());
        // With the miss image hidden, back goes on to the activity.
        miss.setVisibility(View.VISIBLE);
        // Tapping the miss image hides it as well.
        miss.performClick();
        assertEquals(View.GONE, miss.getVisibility());
    }
}
