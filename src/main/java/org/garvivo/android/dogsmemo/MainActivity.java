/*
 * Builds the screen for editing one memo's decoration and text. Tapping a tile picks an item, back
 * or peso index. The index is stored in SettingsStore under a key ending in memoId, and
 * refreshMemo redraws the large preview by re-reading those keys. memoId comes from the launching
 * intent's data URI and must be set before restoreSettings and refreshMemo run, which onResume
 * arranges. Some tiles are gated by the PointStore total and others only open a full-version
 * prompt. Memo text is saved only by the OK button. onPause broadcasts the memoId to
 * PesoWidgetProvider, and launches are counted to show a review dialog once.
 */
package org.garvivo.android.dogsmemo;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import jp.maru.mrd.IconCell;

/**
 * A single listener, this activity, receives the clicks of every tile and button wired in
 * initViews. onClick then tells them apart by view id, so a new tile needs both a
 * setOnClickListener call and a branch there.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ウィジェットID(設定キーの末尾に付ける)
     */
    private int memoId = 0;

    /**
     * ぺそのメモ帳
     */
    private ImageView memoBackView = null;
    /**
     * ぺそ
     */
    private ImageView pesoView = null;
    /**
     * アイテム
     */
    private ImageView itemView = null;
    /**
     * 左のメモ
     */
    private TextView memoLeftText = null;
    /**
     * 右のメモ
     */
    private TextView memoRightText = null;
    /**
     * onNewIntent受信済み
     */
    private boolean newIntentReceived = false;

    /**
     * Created once in onCreate and handed to the five IconCell views. Its b call sits before
     * super.onPause and its a call after super.onResume, so both run only while the controller
     * exists.
     */
    private jp.maru.mrd.f<Integer> adController;

    /**
     * Opened through BrowserLauncher when ButtonFull is tapped. The review and more-apps buttons
     * pass their own literal addresses instead of a constant.
     */
    static final String FULL_VERSION_URL = "http://apps.example/lite/market.php?from=dogsmemo&type=detail&val=org.garvivo.android.dogsmemofull";

    /**
     * Shows the point total and switches every point-gated thumbnail between its normal image and
     * its _rewkey image. The normal image is used when points is zero or more, and the _rewkey
     * image when points is negative. restoreSettings calls it on each resume, so a changed total
     * shows up the next time the screen returns.
     */
    private void showPoints(int points) {
        TextView text = (TextView)findViewById(R.id.TextPoint2);
        // The label is the current_point string with the number appended directly, e.g. 25 points
        // gives that string followed by "25".
        text.setText(getString(R.string.current_point) + points);

        // Only item thumbnails 08–11 come in Japanese and _en variants. The back and peso
        // thumbnails below are the same for every language.
        if (!BrowserLauncher.isJapanese()) {
            // Zero counts as unlocked here, matching the PointStore.getPoints() >= 0 checks in
            // onClick that decide whether a tap selects or opens showMetapsDialog.
            if (points >= 0) {
                ((ImageView)findViewById(R.id.ImageItem08)).setImageResource(R.drawable.item_08_thumb_en);
            } else {
                ((ImageView)findViewById(R.id.ImageItem08)).setImageResource(R.drawable.item_08_thumb_en_rewkey);
            }
            if (points >= 0) {
                ((ImageView)findViewById(R.id.ImageItem09)).setImageResource(R.drawable.item_09_thumb_en);
            } else {
                ((ImageView)findViewById(R.id.ImageItem09)).setImageResource(R.drawable.item_09_thumb_en_rewkey);
            }
            if (points >= 0) {
                ((ImageView)findViewById(R.id.ImageItem10)).setImageResource(R.drawable.item_10_thumb_en);
            } else {
                ((ImageView)findViewById(R.id.ImageItem10)).setImageResource(R.drawable.item_10_thumb_en_rewkey);
            }
            if (points >= 0) {
                ((ImageView)findViewById(R.id.ImageItem11)).setImageResource(R.drawable.item_11_thumb_en);
            } else {
                ((ImageView)findViewById(R.id.ImageItem11)).setImageResource(R.drawable.item_11_thumb_en_rewkey);
            }
        } else {
            if (points >= 0) {
                ((ImageView)findViewById(R.id.ImageItem08)).setImageResource(R.drawable.item_08_thumb);
            } else {
                ((ImageView)findViewById(R.id.ImageItem08)).setImageResource(R.drawable.item_08_thumb_rewkey);
            }
            if (points >= 0) {
                ((ImageView)findViewById(R.id.ImageItem09)).setImageResource(R.drawable.item_09_thumb);
            } else {
                ((ImageView)findViewById(R.id.ImageItem09)).setImageResource(R.drawable.item_09_thumb_rewkey);
            }
            if (points >= 0) {
                ((ImageView)findViewById(R.id.ImageItem10)).setImageResource(R.drawable.item_10_thumb);
            } else {
                ((ImageView)findViewById(R.id.ImageItem10)).setImageResource(R.drawable.item_10_thumb_rewkey);
            }
            if (points >= 0) {
                ((ImageView)findViewById(R.id.ImageItem11)).setImageResource(R.drawable.item_11_thumb);
            } else {
                ((ImageView)findViewById(R.id.ImageItem11)).setImageResource(R.drawable.item_11_thumb_rewkey);
            }
        }

        // Backs 09–12 all share the one memo_back00_thumb_rewkey image when locked, so the four
        // locked tiles look identical.
        if (points >= 0) {
            ((ImageView)findViewById(R.id.ImageBack09)).setImageResource(R.drawable.memo_back09_thumb);
        } else {
            ((ImageView)findViewById(R.id.ImageBack09)).setImageResource(R.drawable.memo_back00_thumb_rewkey);
        }
        if (points >= 0) {
            ((ImageView)findViewById(R.id.ImageBack10)).setImageResource(R.drawable.memo_back10_thumb);
        } else {
            ((ImageView)findViewById(R.id.ImageBack10)).setImageResource(R.drawable.memo_back00_thumb_rewkey);
        }
        if (points >= 0) {
            ((ImageView)findViewById(R.id.ImageBack11)).setImageResource(R.drawable.memo_back11_thumb);
        } else {
            ((ImageView)findViewById(R.id.ImageBack11)).setImageResource(R.drawable.memo_back00_thumb_rewkey);
        }
        if (points >= 0) {
            ((ImageView)findViewById(R.id.ImageBack12)).setImageResource(R.drawable.memo_back12_thumb);
        } else {
            ((ImageView)findViewById(R.id.ImageBack12)).setImageResource(R.drawable.memo_back00_thumb_rewkey);
        }

        // Peso tiles 08–11 likewise share peso_thumb_00_rewkey when locked. onClick maps these
        // tiles to peso indices 7–10.
        if (points >= 0) {
            ((ImageView)findViewById(R.id.ImagePeso08)).setImageResource(R.drawable.peso_thumb_08);
        } else {
            ((ImageView)findViewById(R.id.ImagePeso08)).setImageResource(R.drawable.peso_thumb_00_rewkey);
        }
        if (points >= 0) {
            ((ImageView)findViewById(R.id.ImagePeso09)).setImageResource(R.drawable.peso_thumb_09);
        } else {
            ((ImageView)findViewById(R.id.ImagePeso09)).setImageResource(R.drawable.peso_thumb_00_rewkey);
        }
        if (points >= 0) {
            ((ImageView)findViewById(R.id.ImagePeso10)).setImageResource(R.drawable.peso_thumb_10);
        } else {
            ((ImageView)findViewById(R.id.ImagePeso10)).setImageResource(R.drawable.peso_thumb_00_rewkey);
        }
        if (points >= 0) {
            ((ImageView)findViewById(R.id.ImagePeso11)).setImageResource(R.drawable.peso_thumb_11);
        } else {
            ((ImageView)findViewById(R.id.ImagePeso11)).setImageResource(R.drawable.peso_thumb_00_rewkey);
        }

    }


    /**
     * Shows a one-time hint dialog when the activity is opened with the boolean extra
     * notification_flag set to true. Any other intent, or a later flagged one, shows nothing.
     */
    private void showNotificationHint(Intent intent) {
        boolean notifyFlag = intent.getBooleanExtra("notification_flag", false);
        if (notifyFlag) {
            // The default of true means the hint appears on the first flagged launch after install
            // or after this preference is cleared.
            boolean firstLaunch = SettingsStore.getInstance().getBoolean("pref_key_notification_first_launch", true);
            if (firstLaunch) {
                // The flag is cleared before the dialog is built or shown. The hint therefore
                // never appears twice, however the dialog is later closed.
                SettingsStore.getInstance().putBoolean("pref_key_notification_first_launch", false);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.notification_hint_title);
                builder.setIcon(R.drawable.icon);
                builder.setMessage(R.string.notification_hint_message);
                // The custom layout is inflated without a parent because the dialog takes
                // ownership of it through setView.
                LinearLayout layout = (LinearLayout)this.getLayoutInflater().inflate(R.layout.notification_hint, null);
                builder.setView(layout);
                builder.setPositiveButton(R.string.notification_hint_close, new DismissListener(this));
                final AlertDialog dialog = builder.create();

                // The tap listener is attached only after create(), because PrefOpenClickListener
                // is handed the dialog instance itself.
                layout.setOnClickListener(new PrefOpenClickListener(this, dialog));

                dialog.show();
            }
        }
    }

    /**
     * item must be a valid index for itemThumbs and itemThumbsEn here. It must also be valid for
     * itemImagesRight, itemImagesLeft and their En tables, which refreshMemo uses with the same
     * stored value.
     */
    private void selectItem(int item) {
        ImageView image = (ImageView)this.findViewById(R.id.ImageItemPreview);
        if (BrowserLauncher.isJapanese()) {
            image.setImageResource(ResourceTables.itemThumbs[item]);
        } else {
            image.setImageResource(ResourceTables.itemThumbsEn[item]);
        }
        // The index is stored before refreshMemo because refreshMemo takes no arguments and
        // re-reads every value from SettingsStore.
        SettingsStore.getInstance().putInt("pref_key_item" + memoId, item);
        refreshMemo();
    }

    /**
     * Same order as selectItem. The index must be valid for memoBackThumbs, memoBackFramesRight,
     * memoBackFramesLeft and memoTextColors.
     */
    private void setBack(int back) {
        ImageView image = (ImageView)this.findViewById(R.id.ImageBackPreview);
        image.setImageResource(ResourceTables.memoBackThumbs[back]);
        SettingsStore.getInstance().putInt("pref_key_back" + memoId, back);
        refreshMemo();
    }


    /**
     * Sets the layout and routes every tile and button to this activity's onClick. The point-gated
     * thumbnails only reach their final state when showPoints runs from onResume.
     */
    private void initViews() {

        // Keeps the soft keyboard hidden when the window gains focus, so the memo EditText does
        // not open it on arrival.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The layout must be set before any findViewById below, which would otherwise find
        // nothing.
        this.setContentView(R.layout.peso);

        memoBackView = (ImageView)this.findViewById(R.id.ImageMemoBack);
        pesoView = (ImageView)this.findViewById(R.id.ImagePeso);
        itemView = (ImageView)this.findViewById(R.id.ImageItem);

        memoLeftText = (TextView)this.findViewById(R.id.TextMemoLeft);
        memoRightText = (TextView)this.findViewById(R.id.TextMemoRight);

        gachaMissView = (ImageView)this.findViewById(R.id.ImageGachaMiss);
        // A tap on the miss image reaches onClick, whose last branch hides it again.
        // dispatchKeyEvent does the same for the back key.
        gachaMissView.setOnClickListener(this);

        gachaAnimView = (GachaAnimImageView)this.findViewById(R.id.GachaAnimView);
        // HideViewAction is registered once here and is called when the gacha animation started in
        // onClick ends.
        gachaAnimView.setAnimationEndListener(new HideViewAction(this));

        // The language is read once and reused for every logo, button background and thumbnail
        // choice in this method.
        boolean isJapanese = BrowserLauncher.isJapanese();

        ImageView imageWidgetLogo = (ImageView)this.findViewById(R.id.ImageWgtLogo);
        ImageButton buttonSetWgt = (ImageButton)this.findViewById(R.id.ButtonSetWgt);
        ImageButton buttonGameGacha = (ImageButton)this.findViewById(R.id.ButtonGameGacha);
        ImageButton buttonNews = (ImageButton)this.findViewById(R.id.ButtonNews);
        ImageButton buttonPref = (ImageButton)this.findViewById(R.id.ButtonPref);
        ImageButton buttonComic = (ImageButton)this.findViewById(R.id.ButtonComic);
        ImageButton buttonShare = (ImageButton)this.findViewById(R.id.ButtonShare);
        ImageButton buttonMoreApps = (ImageButton)this.findViewById(R.id.ButtonMoerApps);
        ImageButton buttonMoreGames = (ImageButton)this.findViewById(R.id.ButtonMoreGames);
        ImageButton buttonFull = (ImageButton)this.findViewById(R.id.ButtonFull);
        ImageButton buttonReview = (ImageButton)this.findViewById(R.id.ButtonReview);


        //初期リソースセット(日本語/英語)
        if (isJapanese) {
            imageWidgetLogo.setImageResource(R.drawable.img_widget_rogo);
            buttonSetWgt.setBackgroundResource(R.drawable.btn_set_wgt_selector);
            buttonGameGacha.setBackgroundResource(R.drawable.btn_game_gacha_selector);
            buttonNews.setBackgroundResource(R.drawable.btn_info_selector);
            buttonPref.setBackgroundResource(R.drawable.btn_setting_selector);
            buttonComic.setBackgroundResource(R.drawable.btn_comic_selector);
            buttonShare.setBackgroundResource(R.drawable.btn_share_selector);
            buttonMoreApps.setBackgroundResource(R.drawable.btn_more_apps_selector);
            buttonMoreGames.setBackgroundResource(R.drawable.btn_more_game_selector);
            buttonFull.setBackgroundResource(R.drawable.btn_full_selector);
            buttonReview.setBackgroundResource(R.drawable.btn_review_selector);
        } else {
            imageWidgetLogo.setImageResource(R.drawable.img_widget_rogo_en);
            buttonSetWgt.setBackgroundResource(R.drawable.btn_set_wgt_en_selector);
            buttonGameGacha.setBackgroundResource(R.drawable.btn_game_gacha_en_selector);
            buttonNews.setBackgroundResource(R.drawable.btn_info_en_selector);
            buttonPref.setBackgroundResource(R.drawable.btn_setting_en_selector);
            buttonComic.setBackgroundResource(R.drawable.btn_comic_en_selector);
            buttonShare.setBackgroundResource(R.drawable.btn_share_en_selector);
            buttonMoreApps.setBackgroundResource(R.drawable.btn_more_apps_en_selector);
            buttonMoreGames.setBackgroundResource(R.drawable.btn_more_game_en_selector);
            buttonFull.setBackgroundResource(R.drawable.btn_full_en_selector);
            buttonReview.setBackgroundResource(R.drawable.btn_review_en_selector);
        }

        // Every button reports to onClick, whose branches for these ids open dialogs, other
        // activities or browser pages.
        buttonSetWgt.setOnClickListener(this);
        buttonGameGacha.setOnClickListener(this);
        buttonNews.setOnClickListener(this);
        buttonPref.setOnClickListener(this);
        buttonComic.setOnClickListener(this);
        buttonShare.setOnClickListener(this);
        buttonMoreApps.setOnClickListener(this);
        buttonMoreGames.setOnClickListener(this);
        buttonFull.setOnClickListener(this);
        buttonReview.setOnClickListener(this);

        ImageView item00 = (ImageView)this.findViewById(R.id.ImageItem00);
        ImageView item01 = (ImageView)this.findViewById(R.id.ImageItem01);
        ImageView item02 = (ImageView)this.findViewById(R.id.ImageItem02);
        ImageView item03 = (ImageView)this.findViewById(R.id.ImageItem03);
        ImageView item04 = (ImageView)this.findViewById(R.id.ImageItem04);
        ImageView item05 = (ImageView)this.findViewById(R.id.ImageItem05);
        ImageView item06 = (ImageView)this.findViewById(R.id.ImageItem06);
        ImageView item07 = (ImageView)this.findViewById(R.id.ImageItem07);
        ImageView item08 = (ImageView)this.findViewById(R.id.ImageItem08);
        ImageView item09 = (ImageView)this.findViewById(R.id.ImageItem09);
        ImageView item10 = (ImageView)this.findViewById(R.id.ImageItem10);
        ImageView item11 = (ImageView)this.findViewById(R.id.ImageItem11);
        ImageView item12 = (ImageView)this.findViewById(R.id.ImageItem12);
        ImageView item13 = (ImageView)this.findViewById(R.id.ImageItem13);
        ImageView item14 = (ImageView)this.findViewById(R.id.ImageItem14);
        ImageView item15 = (ImageView)this.findViewById(R.id.ImageItem15);
        ImageView item16 = (ImageView)this.findViewById(R.id.ImageItem16);
        ImageView item17 = (ImageView)this.findViewById(R.id.ImageItem17);
        ImageView item18 = (ImageView)this.findViewById(R.id.ImageItem18);
        ImageView item19 = (ImageView)this.findViewById(R.id.ImageItem19);

        // All twenty item tiles share the onClick listener. onClick selects 00–07 directly,
        // point-gates 08–11 and sends 12–19 to showFullVersionDialog.
        item00.setOnClickListener(this);
        item01.setOnClickListener(this);
        item02.setOnClickListener(this);
        item03.setOnClickListener(this);
        item04.setOnClickListener(this);
        item05.setOnClickListener(this);
        item06.setOnClickListener(this);
        item07.setOnClickListener(this);
        item08.setOnClickListener(this);
        item09.setOnClickListener(this);
        item10.setOnClickListener(this);
        item11.setOnClickListener(this);
        item12.setOnClickListener(this);
        item13.setOnClickListener(this);
        item14.setOnClickListener(this);
        item15.setOnClickListener(this);
        item16.setOnClickListener(this);
        item17.setOnClickListener(this);
        item18.setOnClickListener(this);
        item19.setOnClickListener(this);

        if (isJapanese) {
            item00.setImageResource(ResourceTables.itemThumbs[0]);
            item01.setImageResource(ResourceTables.itemThumbs[1]);
            item02.setImageResource(ResourceTables.itemThumbs[2]);
            item03.setImageResource(ResourceTables.itemThumbs[3]);
            item04.setImageResource(ResourceTables.itemThumbs[4]);
            item05.setImageResource(ResourceTables.itemThumbs[5]);
            item06.setImageResource(ResourceTables.itemThumbs[6]);
            item07.setImageResource(ResourceTables.itemThumbs[7]);
            // Items 8–11 start with the locked images; restoreSettings replaces them through
            // showPoints once the point total is read.
            item08.setImageResource(R.drawable.item_08_thumb_rewkey);
            item09.setImageResource(R.drawable.item_09_thumb_rewkey);
            item10.setImageResource(R.drawable.item_10_thumb_rewkey);
            item11.setImageResource(R.drawable.item_11_thumb_rewkey);
            // Items 12–19 show their ordinary thumbnails, yet a tap on them only opens the
            // full-version prompt in onClick.
            item12.setImageResource(ResourceTables.itemThumbs[12]);
            item13.setImageResource(ResourceTables.itemThumbs[13]);
            item14.setImageResource(ResourceTables.itemThumbs[14]);
            item15.setImageResource(ResourceTables.itemThumbs[15]);
            item16.setImageResource(ResourceTables.itemThumbs[16]);
            item17.setImageResource(ResourceTables.itemThumbs[17]);
            item18.setImageResource(ResourceTables.itemThumbs[18]);
            item19.setImageResource(ResourceTables.itemThumbs[19]);
        } else {
            item00.setImageResource(ResourceTables.itemThumbsEn[0]);
            item01.setImageResource(ResourceTables.itemThumbsEn[1]);
            item02.setImageResource(ResourceTables.itemThumbsEn[2]);
            item03.setImageResource(ResourceTables.itemThumbsEn[3]);
            item04.setImageResource(ResourceTables.itemThumbsEn[4]);
            item05.setImageResource(ResourceTables.itemThumbsEn[5]);
            item06.setImageResource(ResourceTables.itemThumbsEn[6]);
            item07.setImageResource(ResourceTables.itemThumbsEn[7]);

            item08.setImageResource(R.drawable.item_08_thumb_en_rewkey);
            item09.setImageResource(R.drawable.item_09_thumb_en_rewkey);
            item10.setImageResource(R.drawable.item_10_thumb_en_rewkey);
            item11.setImageResource(R.drawable.item_11_thumb_en_rewkey);

            item12.setImageResource(ResourceTables.itemThumbsEn[12]);
            item13.setImageResource(ResourceTables.itemThumbsEn[13]);
            item14.setImageResource(ResourceTables.itemThumbsEn[14]);
            item15.setImageResource(ResourceTables.itemThumbsEn[15]);
            item16.setImageResource(ResourceTables.itemThumbsEn[16]);
            item17.setImageResource(ResourceTables.itemThumbsEn[17]);
            item18.setImageResource(ResourceTables.itemThumbsEn[18]);
            item19.setImageResource(ResourceTables.itemThumbsEn[19]);
        }

        // Back tiles 01–05 map to indices 0–4 and ImageBack07 maps to 5 in onClick. No ImageBack06
        // or ImageBack08 is wired, so tile numbers and stored indices differ from 07 on, e.g.
        // ImageBack09 stores 6.
        this.findViewById(R.id.ImageBack01).setOnClickListener(this);
        this.findViewById(R.id.ImageBack02).setOnClickListener(this);
        this.findViewById(R.id.ImageBack03).setOnClickListener(this);
        this.findViewById(R.id.ImageBack04).setOnClickListener(this);
        this.findViewById(R.id.ImageBack05).setOnClickListener(this);
        this.findViewById(R.id.ImageBack07).setOnClickListener(this);

        // Backs 09–12 get their images only from showPoints.
        this.findViewById(R.id.ImageBack09).setOnClickListener(this);
        this.findViewById(R.id.ImageBack10).setOnClickListener(this);
        this.findViewById(R.id.ImageBack11).setOnClickListener(this);
        this.findViewById(R.id.ImageBack12).setOnClickListener(this);

        // Backs 13–18 are wired only so that onClick can answer them with showFullVersionDialog.
        this.findViewById(R.id.ImageBack13).setOnClickListener(this);
        this.findViewById(R.id.ImageBack14).setOnClickListener(this);
        this.findViewById(R.id.ImageBack15).setOnClickListener(this);
        this.findViewById(R.id.ImageBack16).setOnClickListener(this);
        this.findViewById(R.id.ImageBack17).setOnClickListener(this);
        this.findViewById(R.id.ImageBack18).setOnClickListener(this);

        // Peso tiles map to index tile number minus one in onClick, e.g. ImagePeso05 stores 4. No
        // thumbnail is set for these tiles here.
        this.findViewById(R.id.ImagePeso01).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso02).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso03).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso04).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso05).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso06).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso07).setOnClickListener(this);

        // Peso tiles 08–11 are the point-gated ones; showPoints sets their images.
        this.findViewById(R.id.ImagePeso08).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso09).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso10).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso11).setOnClickListener(this);

        // Peso tiles 12–25 only open the full-version prompt when tapped.
        this.findViewById(R.id.ImagePeso12).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso13).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso14).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso15).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso16).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso17).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso18).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso19).setOnClickListener(this);

        this.findViewById(R.id.ImagePeso20).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso21).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso22).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso23).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso24).setOnClickListener(this);
        this.findViewById(R.id.ImagePeso25).setOnClickListener(this);


        RadioGroup group = (RadioGroup)this.findViewById(R.id.RadioGroup01);
        // restoreSettings later checks a radio button in this group from the stored angle, which
        // can notify this listener too.
        group.setOnCheckedChangeListener(new RadioCheckListener(this));

        TextView limitText = (TextView)this.findViewById(R.id.TextLimit);
        EditText memoEdit = (EditText)this.findViewById(R.id.EditMemo);
        // The watcher is given both the edit box and the counter view. restoreSettings writes the
        // counter's first value when it loads the stored memo.
        memoEdit.addTextChangedListener(new LimitCounterWatcher(this, memoEdit, limitText));

        // These five buttons cover save, clear with confirmation, share, voice input and the size
        // chooser, all handled in onClick.
        this.findViewById(R.id.ButtonOK).setOnClickListener(this);
        this.findViewById(R.id.ButtonClear).setOnClickListener(this);
        this.findViewById(R.id.ButtonMail).setOnClickListener(this);
        this.findViewById(R.id.ButtonVoice).setOnClickListener(this);
        this.findViewById(R.id.ButtonSize).setOnClickListener(this);
    }

    /**
     * Stores the peso index for this memo and redraws. peso must be valid for pesoThumbs here and
     * for pesoFramesRight and pesoFramesLeft in refreshMemo.
     */
    private void setPeso(int peso) {
        ImageView image = (ImageView)this.findViewById(R.id.ImagePesoPreview);
        image.setImageResource(ResourceTables.pesoThumbs[peso]);
        SettingsStore.getInstance().putInt("pref_key_peso" + memoId, peso);

        refreshMemo();

        // Only memoId 0 triggers an immediate WidgetUpdater call, and only when notifications are
        // enabled. For other ids the only signal from this class is the onPause broadcast carrying
        // memoId.
        if (memoId == 0) {
            if (SettingsStore.getInstance().isNotificationEnabled()) {
                WidgetUpdater.update(this.getApplicationContext());
            }
        }
    }

    /**
     * Redraws the whole preview from stored settings alone. It can therefore be called after any
     * single change, and all five values stay consistent with what is stored.
     */
    private void refreshMemo() {

        // Missing keys default to 0 and the memo to "". A memoId never edited before therefore
        // shows entry 0 of every table in the right-hand layout.
        int angle = SettingsStore.getInstance().getInt("pref_key_angle" + memoId, 0);
        int peso = SettingsStore.getInstance().getInt("pref_key_peso" + memoId, 0);
        int back = SettingsStore.getInstance().getInt("pref_key_back" + memoId, 0);
        int item = SettingsStore.getInstance().getInt("pref_key_item" + memoId, 0);
        String memo = SettingsStore.getInstance().getString("pref_key_memo" + memoId, "");
        // An empty stored memo shows the hint string in the preview. The hint is only displayed
        // and is never written back to settings.
        if ("".equals(memo)) {
            memo = this.getString(R.string.hint);
        }

        // Angle 0 selects the right-hand text view and frames. Any other stored value, e.g. 1,
        // selects the left-hand set. The unused text view is set to GONE so only one is ever
        // visible.
        if (angle == 0) {
            memoLeftText.setVisibility(View.GONE);
            memoRightText.setVisibility(View.VISIBLE);
            // The text color is indexed by the back index, not by the item or peso, so
            // memoTextColors must have an entry for every back.
            memoRightText.setTextColor(ResourceTables.memoTextColors[back]);
            memoRightText.setText(memo);
            pesoView.setImageResource(ResourceTables.pesoFramesRight[peso]);
            memoBackView.setImageResource(ResourceTables.memoBackFramesRight[back]);
            // Only the item image depends on the language. The peso and back frames come from
            // single tables.
            boolean jpFlg = BrowserLauncher.isJapanese();
            if (jpFlg) {
                itemView.setImageResource(ResourceTables.itemImagesRight[item]);
            }else {
                itemView.setImageResource(ResourceTables.itemImagesRightEn[item]);
            }
        } else {
            memoLeftText.setVisibility(View.VISIBLE);
            memoRightText.setVisibility(View.GONE);
            memoLeftText.setTextColor(ResourceTables.memoTextColors[back]);
            memoLeftText.setText(memo);
            pesoView.setImageResource(ResourceTables.pesoFramesLeft[peso]);
            memoBackView.setImageResource(ResourceTables.memoBackFramesLeft[back]);
            boolean jpFlg = BrowserLauncher.isJapanese();
            if (jpFlg) {
                itemView.setImageResource(ResourceTables.itemImagesLeft[item]);
            }else {
                itemView.setImageResource(ResourceTables.itemImagesLeftEn[item]);
            }
        }
    }

    /**
     * Stores the orientation for this memo and redraws. refreshMemo treats 0 as right and any
     * other value as left, and restoreSettings maps 0 to RadioRight and anything else to
     * RadioLeft.
     */
    final void setAngle(int angle) {
        SettingsStore.getInstance().putInt("pref_key_angle" + memoId, angle);
        refreshMemo();
    }

    /**
     * Copies everything stored for the current memoId into the controls: the point total and
     * locked tiles, the three preview thumbnails, the orientation radio button, the memo text and
     * its counter. memoId must already be set, which onResume guarantees by reading it first.
     */
    private void restoreSettings() {

        //ポイント
        showPoints(PointStore.getPoints());

        //メモ装飾
        boolean jpFlg = BrowserLauncher.isJapanese();
        // The stored item index is used unchanged to index itemThumbs or itemThumbsEn, so any
        // value stored earlier must still fit those tables.
        int item = SettingsStore.getInstance().getInt("pref_key_item" + memoId, 0);
        ImageView itemImage = (ImageView)findViewById(R.id.ImageItemPreview);

        if (jpFlg) {
            itemImage.setImageResource(ResourceTables.itemThumbs[item]);
        } else {
            itemImage.setImageResource(ResourceTables.itemThumbsEn[item]);
        }

        int back = SettingsStore.getInstance().getInt("pref_key_back" + memoId, 0);
        ImageView backImage = (ImageView)findViewById(R.id.ImageBackPreview);
        backImage.setImageResource(ResourceTables.memoBackThumbs[back]);

        int peso = SettingsStore.getInstance().getInt("pref_key_peso" + memoId, 0);

        ImageView pesoImage = (ImageView)findViewById(R.id.ImagePesoPreview);

        // pesoThumbs is indexed with the same stored value that refreshMemo uses for the peso
        // frames.
        pesoImage.setImageResource(ResourceTables.pesoThumbs[peso]);


        //向き
        int angle = SettingsStore.getInstance().getInt("pref_key_angle" + memoId, 0);
        // RadioGroup.check notifies the OnCheckedChangeListener set in initViews when the
        // selection changes, so restoring can pass through RadioCheckListener as well.
        RadioGroup group = (RadioGroup) findViewById(R.id.RadioGroup01);
        // The same 0 versus non-zero rule as refreshMemo: 0 checks RadioRight and any other value
        // checks RadioLeft.
        if (angle == 0) {
            group.check(R.id.RadioRight);
        } else {
            group.check(R.id.RadioLeft);
        }

        //メモ
        String memo = SettingsStore.getInstance().getString("pref_key_memo" + memoId, "");

        //残り文字数(最大140文字)
        int limit = 140 - memo.length();
        // The remaining count is 140 minus the stored length, e.g. a 30-character memo formats 110
        // into the limit string.
        TextView limitText = (TextView)findViewById(R.id.TextLimit);
        limitText.setText(String.format(this.getString(R.string.limit), limit));
        EditText editText = (EditText)findViewById(R.id.EditMemo);
        // setText fires LimitCounterWatcher from initViews, so the counter written just above can
        // be rewritten by that watcher.
        editText.setText(memo);
    }

    /**
     * Counts activity creations in pref_key_launch and shows the review dialog exactly once.
     * Stored values 0–4 are only incremented. The value 5 shows the dialog and stores 6. From 6 on
     * the method returns at once and writes nothing, so the counter stops at 6.
     */
    protected void countLaunch() {

        int counter = SettingsStore.getInstance().getInt("pref_key_launch", 0);
        // Once past 5 nothing is written, which keeps the dialog from appearing again and stops
        // the stored count growing.
        if (counter > 5) {
            return;
        }
        // With a fresh install the stored values run 0, 1, 2, 3, 4 on the first five creations, so
        // the dialog appears on the sixth creation.
        if (counter == 5) {
            View content = LayoutInflater.from(this).inflate(R.layout.review_dialog, null);
            // The dialog is shown before its buttons are styled, and the styling below still
            // applies because content is the same inflated view the dialog holds.
            ContainerDialog dialog = new ContainerDialog(this);
            dialog.setContent(content);
            dialog.show();

            ImageButton yes = (ImageButton)content.findViewById(R.id.ButtonYes);
            ImageButton no = (ImageButton)content.findViewById(R.id.ButtonNo);

            boolean isJapanese = BrowserLauncher.isJapanese();
            if (isJapanese) {
                yes.setBackgroundResource(R.drawable.btn_yes_selector);
                no.setBackgroundResource(R.drawable.btn_no_selector);
            } else {
                yes.setBackgroundResource(R.drawable.btn_yes_en_selector);
                no.setBackgroundResource(R.drawable.btn_no_en_selector);
            }
            // Both buttons are given the dialog so their listeners can act on it.
            // MarketLinkListener serves yes and CloseDialogListener serves no.
            yes.setOnClickListener(new MarketLinkListener(this, dialog));

            no.setOnClickListener(new CloseDialogListener(this, dialog));

            // The counter is advanced in both branches. Here it moves from 5 to 6, which makes
            // later calls return early.
            SettingsStore.getInstance().putInt("pref_key_launch", counter + 1);
        } else {
            SettingsStore.getInstance().putInt("pref_key_launch", counter + 1);
        }
    }

    //ガチャ用--------------------------------------------

    GachaAnimImageView gachaAnimView = null;

    /**
     * Builds the views, starts StartupTask, wires the IconCell views and counts the launch. The
     * memo's values are not loaded here; that happens in onResume, which follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must come first: the IconCell lookups below and any view work by StartupTask
        // or countLaunch need the layout set.
        initViews();
        new StartupTask(this).execute();

        // The five IconCell views all receive the same controller instance. The 600 passed to its
        // a method is set once here.
        if (adController == null){
            adController = new jp.maru.mrd.f<Integer>("YOUR_APP_ID", this);
            IconCell ic1 = (IconCell) findViewById(R.id.myCell1);
            IconCell ic2 = (IconCell) findViewById(R.id.myCell2);
            IconCell ic3 = (IconCell) findViewById(R.id.myCell3);
            IconCell ic4 = (IconCell) findViewById(R.id.myCell4);
            IconCell ic5 = (IconCell) findViewById(R.id.myCell5);
            ic1.a(adController);
            ic2.a(adController);
            ic3.a(adController);
            ic4.a(adController);
            ic5.a(adController);
            adController.a(600);
        }

        // The count advances once per onCreate, not per onResume, so returning to a paused screen
        // does not count as a launch.
        countLaunch();
    }

    /**
     * Adds nothing beyond the superclass. The IconCell controller is handled only in onPause and
     * onResume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Activity.getIntent keeps returning the original intent unless setIntent is called, which
     * this method does not do. The new intent's memo id and hint flag are therefore read here, and
     * newIntentReceived stops onResume from reading the old intent over them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readMemoId(intent);
        showNotificationHint(intent);

        // Nothing in this class sets the flag back to false. After the first onNewIntent, every
        // later onResume keeps the memoId read here or in a later onNewIntent.
        newIntentReceived = true;
    }

    /**
     * The controller's b call runs before super.onPause, and the widget broadcast after it. Each
     * pause therefore sends the memoId once.
     */
    @Override
    protected void onPause() {
        if (adController != null){
            adController.b();
        }
        super.onPause();
        // This is the only place the provider is told about changes, so an item, back or angle
        // change reaches it when the user leaves the screen.
        broadcastPrefChanged();
    }

    /**
     * Resolves memoId first, then fills the controls and preview. Without the readMemoId step,
     * restoreSettings and refreshMemo would use keys for whichever memoId was last set, 0
     * initially.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Until onNewIntent has run, the launching intent decides the memo and may show the
        // notification hint. Its own pref_key_notification_first_launch flag keeps that hint from
        // repeating on each resume.
        if (!newIntentReceived) {
            Intent intent = getIntent();
            readMemoId(intent);
            showNotificationHint(intent);
        }

        // restoreSettings refreshes the controls and thumbnails, and refreshMemo then draws the
        // large preview. Both read settings with the memoId just resolved.
        restoreSettings();
        refreshMemo();

        if (adController != null){
            adController.a();
        }

    }

    /**
     * A null intent or one without a data URI selects memo 0. Otherwise ContentUris.parseId reads
     * the URI's last path segment as a long, which is cast to int, e.g. a URI ending in /12 gives
     * memoId 12.
     */
    private void readMemoId(Intent intent) {
        if (intent == null) {
            memoId = 0;
        } else {
            Uri uri = intent.getData();

            if (uri != null) {
                memoId = (int)ContentUris.parseId(uri);
            } else {
                memoId = 0;
            }
        }
    }

    /**
     * number is formatted into the metaps_desc string with String.format. Every call in this class
     * passes 0. The dialog is kept in the inherited dialog field, as the other dialogs in this
     * class are.
     */
    private void showMetapsDialog(final int number) {

        String message= String.format(this.getString(R.string.metaps_desc), number);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.icon);
        builder.setMessage(message);


        // MetapsYesListener handles yes and the shared CancelListener handles no.
        builder.setPositiveButton(R.string.yes, new MetapsYesListener(this));

        builder.setNegativeButton(R.string.no, new CancelListener(this));

        dialog = builder.show();
    }

    /**
     * Saves the edit box text for the current memoId and redraws the preview. Any text is stored
     * unchanged, including "", which refreshMemo then shows as the hint.
     */
    final void saveMemo() {
        EditText editText = (EditText)findViewById(R.id.EditMemo);
        String memo = editText.getText().toString();
        SettingsStore.getInstance().putString("pref_key_memo" + memoId, memo);
        refreshMemo();

        // As in setPeso, only memo 0 with notifications enabled gets an immediate WidgetUpdater
        // call.
        if (memoId == 0) {
            if (SettingsStore.getInstance().isNotificationEnabled()) {
                WidgetUpdater.update(this.getApplicationContext());
            }
        }
    }

    /**
     * This class only hides this view, on a tap in onClick or on the back key in dispatchKeyEvent.
     */
    ImageView gachaMissView = null;


    /**
     * Shown for every tile outside the free and point-gated ranges. Yes goes to
     * FullVersionYesListener and no to CancelListener.
     */
    final void showFullVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.icon);
        builder.setMessage(R.string.confirm_full_version);

        builder.setPositiveButton(R.string.yes, new FullVersionYesListener(this));

        builder.setNegativeButton(R.string.no, new CancelListener(this));

        dialog = builder.show();
    }

    /**
     * Sends an explicit broadcast to PesoWidgetProvider with the action action_pref_changed. The
     * appWidgetId extra carries memoId, which is 0 when the intent had no data URI.
     */
    private void broadcastPrefChanged() {
        Intent intent = new Intent(this, PesoWidgetProvider.class);
        intent.setAction("action_pref_changed");
        intent.putExtra("appWidgetId", memoId);
        this.sendBroadcast(intent);
    }


    //ガチャのハズレ表示中は戻るキーで閉じる
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only ACTION_DOWN of the BACK key is examined, and it is consumed only while the miss
        // image is visible. Every other event falls through to super.dispatchKeyEvent.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        boolean isGachaMiss = gachaMissView.getVisibility() == View.VISIBLE;
                        if (isGachaMiss) {
                            gachaMissView.setVisibility(View.GONE);
                            return true;
                        } else {
                            break;
                        }
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    //音声関連----------------------------------------------------------------------------------------
    @Override
            /*音声認識完了時*/
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1480 is the request code used for speech recognition in the ButtonVoice branch of
        // onClick. Results of any other request go straight to super.
        if (requestCode == 1480) {
            if (resultCode == RESULT_OK) {

                StringBuilder strBuilderVoice = new StringBuilder();
                ArrayList<String> results =
                        data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                int size = results.size();
                // Every returned phrase is appended with no separator. The request asks for at
                // most one result through EXTRA_MAX_RESULTS, so normally a single phrase arrives.
                for (int i = 0; i < size; i++) {
                    strBuilderVoice.append(results.get(i));
                }

                EditText voiceText = (EditText)this.findViewById(R.id.EditMemo);
                String before = voiceText.getText().toString();
                String after = strBuilderVoice.toString();

                // The cursor position and the full current text are captured now. InsertTextTask
                // receives them together with the recognized text.
                int index = voiceText.getSelectionStart();
                // The insertion is posted to run 50 ms later through Scheduler.runDelayed rather
                // than being applied inside this callback.
                Scheduler.runDelayed(new InsertTextTask(this, index, before, after, voiceText), 50);
            }
        }
        // super.onActivityResult runs for every request code and result, whether or not
        // recognition succeeded.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // closeOverlays runs for every click before the id dispatch, including taps that only hide
        // the miss image.
        closeOverlays();

        // Free items 00–07 map directly to indices 0–7.
        if (id == R.id.ImageItem00) {
            selectItem(0);
        } else if (id == R.id.ImageItem01) {
            selectItem(1);
        } else if (id == R.id.ImageItem02) {
            selectItem(2);
        } else if (id == R.id.ImageItem03) {
            selectItem(3);
        } else if (id == R.id.ImageItem04) {
            selectItem(4);
        } else if (id == R.id.ImageItem05) {
            selectItem(5);
        } else if (id == R.id.ImageItem06) {
            selectItem(6);
        } else if (id == R.id.ImageItem07) {
            selectItem(7);
        } else if (id == R.id.ImageItem08) {
            // Items 08–11 are selected when the point total is zero or more, and otherwise open
            // showMetapsDialog(0). showPoints uses the same test for their thumbnails.
            if (PointStore.getPoints() >= 0) {
                selectItem(8);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImageItem09) {
            if (PointStore.getPoints() >= 0) {
                selectItem(9);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImageItem10) {
            if (PointStore.getPoints() >= 0) {
                selectItem(10);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImageItem11) {
            if (PointStore.getPoints() >= 0) {
                selectItem(11);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImageItem12) {
            // Items 12–19 never change a setting. They only open the full-version prompt.
            showFullVersionDialog();
        } else if (id == R.id.ImageItem13) {
            showFullVersionDialog();
        } else if (id == R.id.ImageItem14) {
            showFullVersionDialog();
        } else if (id == R.id.ImageItem15) {
            showFullVersionDialog();
        } else if (id == R.id.ImageItem16) {
            showFullVersionDialog();
        } else if (id == R.id.ImageItem17) {
            showFullVersionDialog();
        } else if (id == R.id.ImageItem18) {
            showFullVersionDialog();
        } else if (id == R.id.ImageItem19) {
            showFullVersionDialog();
        } else if (id == R.id.ImageBack01) {
            // Back tiles 01–05 store indices 0–4.
            setBack(0);
        } else if (id == R.id.ImageBack02) {
            setBack(1);
        } else if (id == R.id.ImageBack03) {
            setBack(2);
        } else if (id == R.id.ImageBack04) {
            setBack(3);
        } else if (id == R.id.ImageBack05) {
            setBack(4);
        } else if (id == R.id.ImageBack07) {
            // ImageBack07 stores index 5, because no ImageBack06 is wired.
            setBack(5);
        } else if (id == R.id.ImageBack09) {
            // Backs 09–12 store indices 6–9 under the same points-zero-or-more rule.
            if (PointStore.getPoints() >= 0) {
                setBack(6);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImageBack10) {
            if (PointStore.getPoints() >= 0) {
                setBack(7);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImageBack11) {
            if (PointStore.getPoints() >= 0) {
                setBack(8);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImageBack12) {
            if (PointStore.getPoints() >= 0) {
                setBack(9);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImageBack13) {
            showFullVersionDialog();
        } else if (id == R.id.ImageBack14) {
            showFullVersionDialog();
        } else if (id == R.id.ImageBack15) {
            showFullVersionDialog();
        } else if (id == R.id.ImageBack16) {
            showFullVersionDialog();
        } else if (id == R.id.ImageBack17) {
            showFullVersionDialog();
        } else if (id == R.id.ImageBack18) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso01) {
            // Peso tiles store their number minus one, e.g. ImagePeso07 stores 6.
            setPeso(0);
        } else if (id == R.id.ImagePeso02) {
            setPeso(1);
        } else if (id == R.id.ImagePeso03) {
            setPeso(2);
        } else if (id == R.id.ImagePeso04) {
            setPeso(3);
        } else if (id == R.id.ImagePeso05) {
            setPeso(4);
        } else if (id == R.id.ImagePeso06) {
            setPeso(5);
        } else if (id == R.id.ImagePeso07) {
            setPeso(6);
        } else if (id == R.id.ImagePeso08) {
            // Peso tiles 08–11 store indices 7–10 when the point total is zero or more.
            if (PointStore.getPoints() >= 0) {
                setPeso(7);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImagePeso09) {
            if (PointStore.getPoints() >= 0) {
                setPeso(8);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImagePeso10) {
            if (PointStore.getPoints() >= 0) {
                setPeso(9);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImagePeso11) {
            if (PointStore.getPoints() >= 0) {
                setPeso(10);
            } else {
                showMetapsDialog(0);
            }
        } else if (id == R.id.ImagePeso12) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso13) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso14) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso15) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso16) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso17) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso18) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso19) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso20) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso21) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso22) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso23) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso24) {
            showFullVersionDialog();
        } else if (id == R.id.ImagePeso25) {
            showFullVersionDialog();
        } else if (id == R.id.ButtonOK) {

            // Saves first so the toast follows a stored memo. The keyboard is then hidden using
            // the clicked button's window token.
            saveMemo();
            Toast.makeText(getApplicationContext(), this.getString(R.string.reflect_memo), Toast.LENGTH_SHORT).show();
            ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);

        } else if (id == R.id.ButtonClear) {
            // The edit box is final so that ClearInputListener can be given it for the yes button.
            final EditText editText = (EditText)this.findViewById(R.id.EditMemo);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setIcon(R.drawable.icon);
            builder.setMessage(R.string.clear_confirm);


            builder.setPositiveButton(R.string.yes, new ClearInputListener(this, editText));

            builder.setNegativeButton(R.string.no, new CancelListener(this));

            dialog = builder.show();

        } else if (id == R.id.ButtonMail) {
            EditText editText = (EditText) this.findViewById(R.id.EditMemo);
            // The current box text is passed even if it was never saved with OK, so unsaved edits
            // are what get shared.
            ShareHelper.shareMemo(this, editText.getText().toString());
        } else if (id == R.id.ButtonVoice) {
            try {
                // Free-form speech recognition with a prompt, requesting at most one result. The
                // answer comes back in onActivityResult under request code 1480.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        getString(R.string.input_speak));
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                startActivityForResult(intent, 1480);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(this,
                        getString(R.string.no_input_speak),
                        Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.ButtonSize) {
            // The size labels run from extra large to small. setSingleChoiceItems preselects index
            // 2, the middle size.
            final String[] items = {
                    getString(R.string.size_xlarge),
                    getString(R.string.size_large),
                    getString(R.string.size_middle),
                    getString(R.string.size_small)
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_size);
            builder.setIcon(R.drawable.icon);
            // Nothing in this class reads the chosen index. The choice goes only to
            // NoOpClickListener, and OK goes to ShowFullVersionListener.
            builder.setSingleChoiceItems(items, 2, new NoOpClickListener(this));

            builder.setPositiveButton("OK", new ShowFullVersionListener(this));

            builder.setNegativeButton("Cancel", new ActionCloseListener(this));

            dialog = builder.show();

        } else if (id == R.id.ButtonSetWgt) {
            // MainActivity.this is the same instance as this here, since the code is not inside an
            // inner class.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle(R.string.app_name);
            builder.setIcon(R.drawable.icon);
            builder.setMessage(R.string.widget_setting_method);

            // The only button is OK, handled by ExitListener.
            builder.setPositiveButton("OK", new ExitListener(this));

            dialog = builder.show();
        } else if (id == R.id.ButtonReview) {
            // Opens the review page of this app through BrowserLauncher, using a literal address
            // rather than FULL_VERSION_URL.
            BrowserLauncher.open(this, "http://apps.example/lite/market.php?from=dogsmemo&type=detail&val=org.garvivo.android.dogsmemo");
        } else if (id == R.id.ButtonComic) {
            startActivity(new Intent(getApplicationContext(), ComicActivity.class));
        } else if (id == R.id.ButtonShare) {
            ShareHelper.share(this);
        } else if (id == R.id.ButtonNews) {
            // Unlike the other BrowserLauncher calls, this one passes the application context
            // instead of the activity.
            BrowserLauncher.open(getApplicationContext(), "https://www.facebook.com/example.page");
        } else if (id == R.id.ButtonFull) {
            BrowserLauncher.open(this, FULL_VERSION_URL);
        } else if (id == R.id.ButtonPref) {
            startActivity(new Intent(getApplicationContext(), PrefActivity.class));
        } else if (id == R.id.ButtonMoerApps) {
            BrowserLauncher.open(this, "http://apps.example/lite/market.php?from=dogsmemo&type=pub&val=example.publisher");
        } else if (id == R.id.ButtonMoreGames) {
            startActivity(new Intent(getApplicationContext(), MoreAppsActivity.class));
        } else if (id == R.id.ButtonGameGacha) {
            // The view is made visible before execute() starts it. The HideViewAction registered
            // in initViews is called when the animation ends.
            gachaAnimView.setVisibility(View.VISIBLE);
            gachaAnimView.execute();
        } else if (id == R.id.ImageGachaMiss) {
        // Tapping the miss image hides it, the same result as pressing back while it is visible.
        gachaMissView.setVisibility(View.GONE);
        }
    }
}
