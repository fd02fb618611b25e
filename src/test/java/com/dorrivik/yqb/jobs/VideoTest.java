/*
 * Robolectric tests for the home video feed, video publishing, paid courses and series, and live
 * rooms, for viewers and anchors. Helpers find fragments at any depth of nested fragment managers,
 * lay out lists at a fixed size to reach rows by adapter position, and flatten view trees into
 * text. Unlike ShoppingTest.assertSent, sent passes when any request to the endpoint matches, not
 * only the latest. answer repoints static Url fields and records their first values in urls, and
 * restoreUrls puts them back after each test. Payments are confirmed and then checked to end in
 * the failure toast.
 */
package com.dorrivik.yqb.jobs;

import static com.dorrivik.yqb.jobs.ShoppingTest.assertShows;
import static com.dorrivik.yqb.jobs.ShoppingTest.click;
import static com.dorrivik.yqb.jobs.ShoppingTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.LiveCommentAdapter;
import com.dorrivik.yqb.aliyun.util.FastClickUtil;
import com.dorrivik.yqb.dialog.RoomUserDialog;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.FrgHostAct;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.dialog.AnchorInfoDialog;
import com.dorrivik.yqb.ui.fragment.dialog.GiftDialog;
import com.dorrivik.yqb.ui.fragment.dialog.LivingGoodsDialog;
import com.dorrivik.yqb.ui.fragment.dialog.PayTypeDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.SendFuDaiDialog;
import com.dorrivik.yqb.ui.fragment.dialog.ShareFra;
import com.dorrivik.yqb.ui.fragment.dialog.VideoCommentDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.VideoMoreDialogFra;
import com.dorrivik.yqb.ui.fragment.living.LivingRoomListFra;
import com.dorrivik.yqb.ui.fragment.main.HomeRecommendFra;
import com.dorrivik.yqb.ui.fragment.main.adapter.Tiktok2Adapter;
import com.dorrivik.yqb.ui.fragment.video.DjListFra;
import com.dorrivik.yqb.ui.fragment.video.DjmlFra;
import com.dorrivik.yqb.ui.fragment.video.KcmlFra;
import com.dorrivik.yqb.ui.fragment.video.VideoListFra;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.view.BottomMenuFra;
import com.dorrivik.yqb.view.JzvdStdSpeed;
import com.dorrivik.yqb.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 9 (short videos), 10 (publish), 11 (courses) and 12 (live rooms), each followed by its rules. */
public class VideoTest extends AppTest {

    private static MainActivity signedInApp() {
        // Besides signing in as 10001, grants storage, camera, audio and audio-settings
        // permissions so no permission dialog interrupts the flows.
        signIn("10001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        return startApp();
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        // Depth-first search in fragment order that returns the first instance of cls, or null. It
        // descends only into added fragments, because a child fragment manager is only usable once
        // its fragment is attached.
        for (Fragment f : fm.getFragments()) {
            Fragment found = cls.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the fragment (a page or a dialog) of that class shown anywhere in the activity. */
    private static View shown(FragmentActivity a, Class<? extends Fragment> cls) {
        // Settling first lets the fragment transactions started by the last tap run before the
        // search.
        settle();
        Fragment f = find(a.getSupportFragmentManager(), cls);
        assertNotNull(cls.getSimpleName() + " not shown", f);
        return f.getView();
    }

    /** The row of the list at that position, laid out as a user sees it. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Measures and lays out the list at exactly 480 × 2000 px so rows exist even before the
        // window lays them out. Rows are then matched by layout position, so a scrolled list still
        // maps correctly. A position that does not fit in that height fails with an
        // AssertionError.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildLayoutPosition(list.getChildAt(i)) == position) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + position);
    }

    /** The page of a video feed's vertical pager that shows that position. */
    private static Tiktok2Adapter.ViewHolder page(View feed, int position) {
        ViewGroup pager = feed.findViewById(R.id.vvp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page's tag holds its ViewHolder. The child order of the pager need not match
            // the feed position, so mPosition is compared.
            Tiktok2Adapter.ViewHolder h = (Tiktok2Adapter.ViewHolder) pager.getChildAt(i).getTag();
            if (h.mPosition == position) {
                return h;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String texts(View v) {
        // Appends the text of every TextView under v, including hidden ones and subclasses such as
        // EditText, depth-first, each followed by '|'. For example, a row with the three texts 阿福,
        // 禁言 and 踢出 gives "阿福|禁言|踢出|".
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** Chooses the item of the list dialog shown last (SingleChooseDialog, UpGoodsDialog). */
    private static void choose(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The position doubles as the item id.
        list.performItemClick(list, position, position);
        settle();
    }

    /** Some request to that endpoint carried all the texts. */
    private static void sent(String path, String... texts) {
        // r[0] is the request URL, matched as a suffix after "/", and r[1] is the body, which must
        // contain every text.
        assertTrue(path, server.requests().stream().anyMatch(r -> r[0].endsWith("/" + path) && Arrays.stream(texts).allMatch(r[1]::contains)));
    }

    /** Confirms the pay dialog (Alipay chosen); the payment stand-in answers unpaid. */
    private static void payUnpaid(FragmentActivity a, String endpoint, String... texts) {
        // The confirm tap settles once, and then up to 100 more times until the failure toast
        // appears, since the result arrives through several asynchronous steps. The final
        // assertion fails if it never appears.
        shown(a, PayTypeDialogFra.class).findViewById(R.id.tvConfirm).performClick();
        settle();
        sent(endpoint, texts);
        for (int i = 0; i < 100 && !"支付失败！".equals(lastToast()); i++) {
            settle();
        }
        assertEquals("支付失败！", lastToast());
    }

    /** The user picks a photo in the picker that the activity started. */
    static void pickPhoto(Activity from) throws Exception {
        // Answers the picker that the activity started for a result with an 8 × 8 PNG written to
        // its cache dir. The media's path and cut path both point to that file, and the list is
        // returned as RESULT_OK under extra_result_media.
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        File photo = new File(from.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCutPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(media));
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        settle();
    }

    /**
     * Maps each repointed Url field name to its value before the test changed it.
     */
    private final Map<String, Object> urls = new HashMap<>();

    /** Points the app's endpoint at another data.json entry, until the test ends. */
    private void answer(String urlField, String entry) throws Exception {
        // putIfAbsent keeps the first original when a test repoints the same field twice.
        urls.putIfAbsent(urlField, Url.class.getField(urlField).get(null));
        Url.class.getField(urlField).set(null, Url.IP + "/sideline/api/" + entry);
    }

    @After
    public void restoreUrls() throws Exception {
        // Puts every repointed endpoint back so later tests use the original URLs.
        for (Map.Entry<String, Object> e : urls.entrySet()) {
            Url.class.getField(e.getKey()).set(null, e.getValue());
        }
    }

    /** Home → 发布: the recorder hands back a picked file, which is uploaded. */
    private static View recordAndUpload(MainActivity main) throws Exception {
        // ivPush on the home tab opens the publish screen.
        Activity host = tapTo(main, tab(main, "home").getView().findViewById(R.id.ivPush));
        View v = host.findViewById(R.id.frgHostContainer);
        // each test is a new app process: no earlier tap on the recorder is remembered
        java.lang.reflect.Field lastTag = FastClickUtil.class.getDeclaredField("lastTag");
        lastTag.setAccessible(true);
        lastTag.set(null, null);
        v.findViewById(R.id.rlVideo).performClick();
        // peek leaves the intent queued so next(host) can start the recorder. The intent is kept
        // to route the recorder's result back to the host.
        Intent toRecorder = shadowOf(host).peekNextStartedActivityForResult().intent;
        Activity recorder = next(host);
        File picked = new File(host.getCacheDir(), "tea.mp4");
        Files.write(picked.toPath(), "mp4-bytes".getBytes());
        // The recorder has itself started a picker for a result. It is answered with the file's
        // URI.
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The recorder's result carries output_path, the file the thumbnail frame is registered
        // for.
        Intent recorded = shadowOf(recorder).getResultIntent();
        // the phone's decoder gives the video's first frame for the thumbnail
        ShadowMediaMetadataRetriever.addFrame(recorded.getStringExtra("output_path"), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Hands the recorder's result code and intent back to the publish screen under the
        // original request.
        shadowOf(host).receiveResult(toRecorder, shadowOf(recorder).getResultCode(), recorded);
        settle();
        settle(); // the upload's PUT has come back
        return v;
    }

    // ---- job 9: short videos ----

    private static Tiktok2Adapter.ViewHolder firstVideo(MainActivity main) {
        tab(main, "home");
        // Page 0 is the first video of the recommend feed.
        return page(shown(main, HomeRecommendFra.class), 0);
    }

    @Test
    public void job09_homeVideoIsLikedFollowedAndCommented() {
        MainActivity main = signedInApp();
        Tiktok2Adapter.ViewHolder p = firstVideo(main);
        assertShows(main, "春茶采摘", "今年的第一批明前茶", "明前龙井 250g");
        // Liking the video updates the count to 129 and sends hitVideo with type 1 for video 501.
        p.ivAttendVideo.performClick();
        settle();
        assertEquals("129", p.tvAttenNum.getText().toString());
        sent("hitVideo", "\"videoId\":\"501\"", "\"type\":\"1\"");
        // Following the author sends collectUser type 1 for author 20001.
        p.ivAttend.performClick();
        settle();
        sent("collectUser", "\"otherId\":\"20001\"", "\"type\":\"1\"");
        p.tvCommNum.performClick();
        View cv = shown(main, VideoCommentDialogFra.class);
        ((EditText) cv.findViewById(R.id.etComment)).setText("明前茶真香");
        click(cv, R.id.tvComment);
        sent("addVideoComment", "明前茶真香", "\"videoId\":\"501\"");
        // A sent comment raises the comment count to 7.
        assertEquals("7", p.tvCommNum.getText().toString());
    }

    @Test
    public void emptyCommentIsRefusedAndAReplyNamesItsComment() {
        MainActivity main = signedInApp();
        firstVideo(main).tvCommNum.performClick();
        View cv = shown(main, VideoCommentDialogFra.class);
        // The dialog lists the existing comments from the reply.
        assertTrue(texts(cv).contains("好茶，想买"));
        cv.findViewById(R.id.tvComment).performClick();
        assertEquals("请输入评论内容！", lastToast());
        // Tapping a comment turns the next send into a reply: the hint names its author, and the
        // request carries commentId 9001.
        row(cv, R.id.xRecyclerView, 0).findViewById(R.id.llItem).performClick();
        assertEquals("回复：手作小林", ((EditText) cv.findViewById(R.id.etComment)).getHint().toString());
        ((EditText) cv.findViewById(R.id.etComment)).setText("谢谢");
        click(cv, R.id.tvComment);
        sent("addVideoComment", "谢谢", "\"commentId\":\"9001\"");
    }

    @Test
    public void moreMenuCollectsSharesAndReportsWithAReason() {
        MainActivity main = signedInApp();
        Tiktok2Adapter.ViewHolder p = firstVideo(main);
        // Saving the original in urls makes restoreUrls put it back even if the test fails before
        // the reset two lines below.
        urls.putIfAbsent("collectVideo", Url.collectVideo);
        Url.collectVideo = "http://127.0.0.1:1/sideline/api/collectVideo"; // offline: the collect fails
        p.tvShareNum.performClick();
        shown(main, VideoMoreDialogFra.class).findViewById(R.id.llCollect).performClick();
        // The failed first attempt must not leave the menu treating the video as collected. The
        // retry has to send type 1, and its body has no type 2.
        settle();
        Url.collectVideo = (String) urls.get("collectVideo");
        p.tvShareNum.performClick();
        shown(main, VideoMoreDialogFra.class).findViewById(R.id.llCollect).performClick();
        settle();
        sent("collectVideo", "\"videoId\":\"501\"", "\"type\":\"1\"");
        assertFalse(server.lastBody("collectVideo").contains("\"type\":\"2\""));
        p.tvShareNum.performClick();
        shown(main, VideoMoreDialogFra.class).findViewById(R.id.llWechat).performClick();
        settle();
        // The WeChat share sets the shared URL to the video page for id 501 and ends with the
        // failure toast.
        assertTrue(AppConsts.SHAREURL.endsWith("/display/video?id=501"));
        assertEquals("分享失败", lastToast());
        p.tvShareNum.performClick();
        shown(main, VideoMoreDialogFra.class).findViewById(R.id.llShare).performClick();
        // The llShare item starts the report screen.
        Activity report = next(main);
        // Confirming without a reason is refused with a toast.
        report.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择举报原因", lastToast());
        // Row 1 of the reasons list is chosen, and its text must appear in the report request.
        row(report.findViewById(R.id.frgHostContainer), R.id.recyclerView, 1).performClick();
        click(report, R.id.tvConfirm);
        sent("reportVideo", "\"videoId\":\"501\"", "违法犯罪");
        assertEquals("举报成功", lastToast());
        // A successful report toasts and closes the report screen.
        assertTrue(report.isFinishing());
    }

    /** A video's place opens with its navigation menu; a menu that the recreated screen gets back closes. */
    @Test
    public void placeMenuClosesWhenItsScreenIsRecreated() {
        MainActivity main = signedInApp();
        SharePrefUtil.saveString(main, "lat", "30.26"); // where the phone is, as its location service says
        SharePrefUtil.saveString(main, "lng", "120.13");
        firstVideo(main).tvCity.performClick();
        settle();
        // The place screen is built through a controller so the test can recreate it.
        ActivityController<FrgHostAct> place = Robolectric.buildActivity(FrgHostAct.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        place.get().findViewById(R.id.tvDaoHang).performClick();
        // The navigation menu lists map apps.
        assertTrue(texts(shown(place.get(), BottomMenuFra.class)).contains("高德地图"));
        // Recreation restores the fragments the manager saved. The menu that comes back must be
        // gone after settling.
        place.recreate();
        settle();
        assertNull(find(place.get().getSupportFragmentManager(), BottomMenuFra.class));
    }

    // ---- job 10: publish ----

    @Test
    public void job10_recordedVideoIsUploadedAndIssued() throws Exception {
        View v = recordAndUpload(signedInApp());
        // The upload first asks createUploadVideo for a target, then sends the file bytes to the
        // vod-9001 endpoint.
        sent("createUploadVideo", ".mp4");
        sent("vod-9001", "mp4-bytes");
        // The thumbnail is the frame registered for the output path. The picked video replaces the
        // rlVideo prompt with the preview and its delete button.
        assertNotNull(((ImageView) v.findViewById(R.id.iv_vedio)).getDrawable());
        assertTrue(v.findViewById(R.id.fl_vedio).isShown() && v.findViewById(R.id.iv_delete_vedio).isShown() && !v.findViewById(R.id.rlVideo).isShown());
        // No place has been picked, so the location field is empty.
        assertEquals("", ((TextView) v.findViewById(R.id.tvLocation)).getText().toString());
        ((EditText) v.findViewById(R.id.etTitle)).setText("春茶上新");
        ((CheckBox) v.findViewById(R.id.cbAgree)).setChecked(true);
        click(v, R.id.tvPush);
        sent("addVideo", "\"videoId\":\"vod-9001\"", "春茶上新");
        assertFalse(server.lastBody("addVideo").contains("\"lon\":\"\"")); // no place picked: the saved city's
        // Publishing shows a dialog saying the video awaits review. Its button closes the publish
        // screen.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("视频需要后台审核，请耐心等待。"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButton).performClick();
        assertTrue(((Activity) v.getContext()).isFinishing());
    }

    @Test
    public void failedUploadLeavesNothingToPublish() throws Exception {
        // createUploadVideo is answered from a reply that fails the upload.
        answer("createUploadVideo", "remoteUploadVideo");
        View v = recordAndUpload(signedInApp());
        assertEquals("上传失败！", lastToast());
        // After a failed upload, the pick prompt stays visible, and publishing is refused for want
        // of a video.
        assertEquals(View.VISIBLE, v.findViewById(R.id.rlVideo).getVisibility());
        v.findViewById(R.id.tvPush).performClick();
        assertEquals("请上传视频", lastToast());
    }

    @Test
    public void publishNeedsTheTermsAndARefusedVideoStays() throws Exception {
        View v = recordAndUpload(signedInApp());
        v.findViewById(R.id.tvPush).performClick();
        // Publishing without the terms box checked is refused with a toast.
        assertEquals("请阅读并同意《亿齐播主播带货服务条款》", lastToast());
        // addVideo is answered with a refusal. Its message is toasted, and the screen stays open
        // for editing.
        answer("addVideo", "refusedVideo");
        ((CheckBox) v.findViewById(R.id.cbAgree)).setChecked(true);
        click(v, R.id.tvPush);
        assertEquals("视频标题含违规内容", lastToast());
        assertFalse(((Activity) v.getContext()).isFinishing());
    }

    // ---- job 11: courses and paid videos ----

    @Test
    public void job11_courseFreeLessonPlaysAndALockedOneIsBoughtUnpaid() {
        MainActivity main = signedInApp();
        // The auth tab holds the course list.
        tab(main, "auth");
        View courses = shown(main, VideoListFra.class);
        // The tvZx sort asks for sort 1.
        click(courses, R.id.tvZx);
        sent("kcList", "\"sort\":1");
        FragmentActivity detail = tapTo(main, row(courses, R.id.recyclerView, 0));
        // Opening the first course loads course 601.
        sent("kcInfo", "\"id\":\"601\"");
        assertShows(detail, "零基础学泡茶", "播放量：1024", "明前茶舍");
        sent("kcItemSee", "6011"); // the first lesson is free: it plays at once and is marked seen
        detail.findViewById(R.id.flMl).performClick();
        View lessons = shown(detail, KcmlFra.class);
        // The lessons list shows 2 lessons, and its second row is the one that must be bought.
        assertTrue(texts(lessons).contains("共2课时") && texts(row(lessons, R.id.recyclerView, 1)).contains("冲泡绿茶"));
        row(lessons, R.id.recyclerView, 1).performClick();
        // Tapping the locked lesson opens the pay dialog for course 601, and the payment ends
        // unpaid.
        payUnpaid(detail, "kcBuy", "\"id\":\"601\"", "\"type\":\"1\"");
        PayResp paid = new PayResp();
        paid.errCode = 0; // WeChat reports the payment made: the lessons unlock
        // The WeChat pay callback with errCode 0 is delivered through the app's
        // WXPayEntryActivity.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        row(lessons, R.id.recyclerView, 1).performClick();
        settle();
        // After that callback, the same tap loads lesson 6012 instead of asking for payment.
        sent("kcItemInfo", "\"id\":\"6012\"");
    }

    /** The clip the player has set up. */
    private static String playing(Jzvd player) {
        // The player's current data source URL.
        return player.jzDataSource.getCurrentUrl().toString();
    }

    @Test
    public void firstLessonStartsAndIsCountedOnceItsOpeningAdEnds() throws Exception {
        // kcItemInfo is answered with an entry whose lessons open with an ad, so the player first
        // loads ad-1.mp4.
        answer("kcItemInfo", "adKcItemInfo");
        MainActivity main = signedInApp();
        tab(main, "auth");
        FragmentActivity detail = tapTo(main, row(shown(main, VideoListFra.class), R.id.recyclerView, 0));
        JzvdStdSpeed player = detail.findViewById(R.id.videoPlayer);
        assertTrue(playing(player).endsWith("ad-1.mp4"));
        // Only requests made after this count are searched. The seen mark for the lesson must
        // therefore come after the ad ends, not with the first load.
        int before = server.requests().size();
        // Called directly, as the player does when a clip ends.
        player.onStateAutoComplete(); // the ad has played to its end
        assertTrue(playing(player).endsWith("kc-6011.mp4"));
        assertNotEquals(Jzvd.STATE_NORMAL, player.state); // before the home feed, still open behind, starts its own player
        settle();
        assertTrue(server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r[0].endsWith("/kcItemSee")));
    }

    private static FragmentActivity firstSeries(MainActivity main) {
        // flDj switches the video tab to the series list.
        click(tab(main, "auth").getView(), R.id.flDj);
        return tapTo(main, row(shown(main, DjListFra.class), R.id.recyclerView, 0));
    }

    @Test
    public void episodePickedAfterAnEndAdStartsOnceItsOpeningAdEnds() throws Exception {
        // Series episodes are answered with an entry that has ads around them.
        answer("djuItemInfo", "adDjuItemInfo");
        FragmentActivity detail = firstSeries(signedInApp());
        JzvdStdSpeed player = detail.findViewById(R.id.videoPlayer);
        for (int i = 0; i < 3; i++) {
            player.onStateAutoComplete(); // the opening ad, the episode and its end ad play to their end
        }
        detail.findViewById(R.id.flMl).performClick();
        row(shown(detail, DjmlFra.class), R.id.recyclerView, 0).performClick(); // the free first episode again
        settle();
        // A newly picked episode must again start with its opening ad, and only after that ad does
        // dj-7011.mp4 play.
        assertTrue(playing(player).endsWith("ad-1.mp4"));
        player.onStateAutoComplete();
        assertTrue(playing(player).endsWith("dj-7011.mp4"));
        assertNotEquals(Jzvd.STATE_NORMAL, player.state);
    }

    @Test
    public void seriesWithoutEpisodesOpensWithNoEpisodeTabs() throws Exception {
        // The series is answered with an entry that has no episodes.
        answer("djuInfo", "noEpisodesDjuInfo");
        FragmentActivity detail = firstSeries(signedInApp());
        assertShows(detail, "家常菜三十道", "小厨日记");
        detail.findViewById(R.id.flMl).performClick();
        // The episode-tab list is empty, and the screen still opens.
        assertEquals(0, ((RecyclerView) shown(detail, DjmlFra.class).findViewById(R.id.rvJj)).getAdapter().getItemCount());
    }

    @Test
    public void seriesChargesEveryEpisodeNeitherBoughtNorFree() {
        MainActivity main = signedInApp();
        View videos = tab(main, "auth").getView();
        // Before flDj is tapped, the series pager and its indicator are hidden.
        assertFalse(videos.findViewById(R.id.viewPagerDj).isShown() || videos.findViewById(R.id.magicIndicatorDj).isShown());
        click(videos, R.id.flDj);
        FragmentActivity detail = tapTo(main, row(shown(main, DjListFra.class), R.id.recyclerView, 0));
        assertShows(detail, "西湖一日游攻略", "湖畔旅行");
        detail.findViewById(R.id.flMl).performClick();
        View episodes = shown(detail, DjmlFra.class);
        // The episode list marks free and priced episodes.
        assertTrue(texts(episodes).contains("限时免费") && texts(episodes).contains("¥9.90"));
        episodes.findViewById(R.id.tvBuy).performClick();
        assertTrue(texts(shown(detail, PayTypeDialogFra.class)).contains("¥19.80")); // not the free one
        // Buying the series sends series id 701, and the payment ends unpaid.
        payUnpaid(detail, "djuBuy", "\"id\":\"701\"");
    }

    // ---- job 12: live rooms ----

    private static FragmentActivity liveRooms(MainActivity main) {
        // ivLiving on the home tab opens the room list. later lets its delayed load finish.
        FragmentActivity rooms = tapTo(main, tab(main, "home").getView().findViewById(R.id.ivLiving));
        later();
        return rooms;
    }

    private static FragmentActivity firstRoom(FragmentActivity rooms) {
        // Opens the first room of the current list.
        return tapTo(rooms, row(shown(rooms, LivingRoomListFra.class), R.id.xRecyclerView, 0));
    }

    @Test
    public void job12_liveRoomOfACategoryIsWatchedAndItsAnchorFollowed() {
        FragmentActivity rooms = liveRooms(signedInApp());
        assertShows(rooms, "关注", "综合", "茶艺", "手作", "竹编直播间");
        ((View) ((com.flyco.tablayout.SlidingTabLayout) rooms.findViewById(R.id.tabLayout)).getTitleView(2).getParent()).performClick();
        later();
        sent("roomList", "\"categoryId\":\"51\"");
        FragmentActivity room = firstRoom(rooms);
        // Entering room 801 first checks its state.
        sent("checkRoomState", "\"roomId\":\"801\"");
        assertShows(room, "手作小林", "1.2万", "关注");
        // Following the anchor sends collectUser type 1 for 20002, and the label changes to the
        // followed text.
        click(room, R.id.tvAtten);
        sent("collectUser", "\"otherId\":\"20002\"", "\"type\":\"1\"");
        assertShows(room, "已关注");
    }

    @Test
    public void backLeavesTheRoomLikeItsCloseButton() {
        FragmentActivity room = firstRoom(liveRooms(signedInApp()));
        // Back must finish the room and add exactly one exitRoom request: before N, after N + 1.
        long exits = server.requests().stream().filter(r -> r[0].endsWith("/exitRoom")).count();
        room.onBackPressed();
        settle();
        assertTrue(room.isFinishing());
        assertEquals(exits + 1, server.requests().stream().filter(r -> r[0].endsWith("/exitRoom")).count());
    }

    /** Types a comment, sends it and returns the room's comment list. */
    private static List<String> comment(FragmentActivity room, String text) {
        ((EditText) room.findViewById(R.id.etContent)).setText(text);
        room.findViewById(R.id.tvSend).performClick();
        settle();
        // Returns the adapter's own data list, the list the room shows.
        return ((LiveCommentAdapter) ((RecyclerView) room.findViewById(R.id.rvComment)).getAdapter()).getData();
    }

    /** The room's chat takes comments: each is listed in order and the box clears; an empty box sends nothing. */
    @Test
    public void roomCommentsAreListedGoodsOpenAndAGiftStaysUnpaid() {
        FragmentActivity room = firstRoom(liveRooms(signedInApp()));
        settle();
        // The chat connection must not report failure.
        assertNotEquals("聊天室连接失败", lastToast());
        comment(room, "果篮多大？");
        // Comments are listed in order, each prefixed for the sender.
        assertEquals(Arrays.asList("我：果篮多大？", "我：能包邮吗"), comment(room, "能包邮吗"));
        assertEquals("", ((EditText) room.findViewById(R.id.etContent)).getText().toString());
        // A blank text is refused: the list stays at 2 and a toast asks for content.
        assertEquals(2, comment(room, "  ").size());
        assertEquals("请输入评论内容", lastToast());
        room.findViewById(R.id.ivUserIcon).performClick();
        View anchor = shown(room, AnchorInfoDialog.class);
        // The anchor dialog shows 860.
        assertTrue(texts(anchor).contains("860"));
        room.findViewById(R.id.ivCar).performClick();
        View goods = shown(room, LivingGoodsDialog.class);
        // A viewer cannot add goods: the button is GONE.
        assertEquals(View.GONE, goods.findViewById(R.id.tvAddGoods).getVisibility());
        // The goods row opens goods 201.
        assertEquals("201", tapTo(room, row(goods, R.id.rv, 0)).getIntent().getStringExtra("Id"));
        room.findViewById(R.id.ivGift).performClick();
        GridView gifts = shown(room, GiftDialog.class).findViewById(R.id.gvGift);
        // The second gift opens its pay screen, and paying sends giftId 62 for room 801.
        gifts.performItemClick(gifts, 1, 1);
        FragmentActivity gift = next(room);
        assertShows(gift, "跑车");
        gift.findViewById(R.id.tvPay).performClick();
        payUnpaid(gift, "giveGift", "\"giftId\":\"62\"", "\"roomId\":\"801\"");
    }

    @Test
    public void endedRoomIsRefusedAndLeavesTheList() throws Exception {
        FragmentActivity rooms = liveRooms(signedInApp());
        FragmentActivity room = firstRoom(rooms);
        click(room, R.id.ivClose);
        // Closing the room sends exitRoom for 801 and finishes it.
        sent("exitRoom", "801");
        assertTrue(room.isFinishing());
        // From now on checkRoomState reports the room ended.
        answer("checkRoomState", "endedRoom");
        View list = shown(rooms, LivingRoomListFra.class);
        row(list, R.id.xRecyclerView, 0).performClick();
        settle();
        // Tapping the same room again is refused with a toast, and the room leaves the list.
        assertEquals("直播已结束", lastToast());
        assertFalse(texts(list).contains("竹编直播间"));
    }

    @Test
    public void onlyAnAnchorStartsARoom() {
        FragmentActivity rooms = liveRooms(signedInApp());
        rooms.findViewById(R.id.tvLiving).performClick();
        // A non-anchor gets a dialog telling them to apply first, and no create screen starts.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还不是主播，请先去申请开通！"));
        assertNull(shadowOf(rooms).getNextStartedActivity());
    }

    /** The user-info reply says this user is an anchor. */
    private FragmentActivity anchorRoom() throws Exception {
        // Doing this before signing in means the user info reply marks this user as an anchor.
        answer("userInfo", "anchorUserInfo");
        FragmentActivity rooms = liveRooms(signedInApp());
        FragmentActivity create = tapTo(rooms, rooms.findViewById(R.id.tvLiving));
        create.findViewById(R.id.tvCreate).performClick();
        // The cover is checked first, then the category after a title is typed.
        assertEquals("请上传封面", lastToast());
        create.findViewById(R.id.tvSelectImage).performClick();
        pickPhoto(create);
        ((EditText) create.findViewById(R.id.etTitle)).setText("春茶直播");
        create.findViewById(R.id.tvCreate).performClick();
        assertEquals("请选择直播分类", lastToast());
        create.findViewById(R.id.tvCategoryId).performClick();
        // The first category gives categoryId 51.
        choose(0);
        ((EditText) create.findViewById(R.id.etContent)).setText("#明前茶");
        FragmentActivity live = tapTo(create, create.findViewById(R.id.tvCreate));
        // The uploaded cover path appears in the request.
        sent("addRoom", "\"categoryId\":\"51\"", "春茶直播", "/upload/");
        // The created room is number 802.
        assertShows(live, "房间号：802");
        return live;
    }

    @Test
    public void anchorRoomNeedsCoverAndCategoryTakesCommentsAndPutsGoodsOnSale() throws Exception {
        FragmentActivity live = anchorRoom();
        settle();
        assertNotEquals("聊天室连接失败", lastToast());
        assertEquals(Arrays.asList("我：欢迎来到直播间"), comment(live, "欢迎来到直播间"));
        live.findViewById(R.id.ivCar).performClick();
        View goods = shown(live, LivingGoodsDialog.class);
        // Explaining goods row 0 sends updateRoomProductState for 201 and shows the goods in the
        // room.
        row(goods, R.id.rv, 0).findViewById(R.id.tvJj).performClick();
        settle();
        sent("updateRoomProductState", "\"productId\":\"201\"");
        assertShows(live, "竹编果篮", "¥39.90");
        FragmentActivity addGoods = tapTo(live, goods.findViewById(R.id.tvAddGoods));
        later();
        // tvUp on the first goods, then confirm, then choosing item 2 puts the goods on sale with
        // xjtime 2.
        row(addGoods.findViewById(R.id.frgHostContainer), R.id.xRecyclerView, 0).findViewById(R.id.tvUp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        choose(2);
        sent("addRoomProduct", "\"roomId\":\"802\"", "\"xjtime\":\"2\"");
        assertEquals("上架成功！", lastToast());
        click(live, R.id.ivClose);
        // Closing ends live room 802.
        sent("closeLive", "802");
    }

    @Test
    public void luckyBagNeedsAPrize() throws Exception {
        FragmentActivity live = anchorRoom();
        live.findViewById(R.id.ivFuDai).performClick();
        View bag = shown(live, SendFuDaiDialog.class);
        bag.findViewById(R.id.tvConfirm).performClick();
        // Confirming without a prize name is refused with a toast.
        assertEquals("请输入奖品名称", lastToast());
        ((EditText) bag.findViewById(R.id.etName)).setText("明前龙井一罐");
        bag.findViewById(R.id.ivImg).performClick();
        pickPhoto(live);
        bag.findViewById(R.id.llMin).performClick();
        // Item 1 of the list for llMin gives min 10, and item 0 of the list for llGift gives type
        // 1.
        choose(1);
        bag.findViewById(R.id.llGift).performClick();
        choose(0);
        click(bag, R.id.tvConfirm);
        sent("addDudai", "\"min\":\"10\"", "\"type\":\"1\"", "/upload/", "明前龙井一罐");
        assertEquals("发送成功！", lastToast());
    }

    @Test
    public void anchorMutesAndKicksARoomUserSharesAndEndsTheRoom() throws Exception {
        FragmentActivity live = anchorRoom();
        live.findViewById(R.id.llPeople).performClick();
        settle();
        // The user list is a plain Dialog, not a fragment, so it is taken from the shown dialogs.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RoomUserDialog).findFirst().get();
        View users = dialog.getWindow().getDecorView();
        // The first row reads as a name followed by the mute and kick buttons.
        assertTrue(texts(row(users, R.id.rvList, 0)).contains("阿福|禁言|踢出|"));
        click(row(users, R.id.rvList, 0), R.id.tvBanned);
        // Muting user 20003 in room 802 toasts a confirmation.
        sent("bannedRoomUser", "\"otherId\":\"20003\"", "\"roomId\":\"802\"");
        assertEquals("已禁言", lastToast());
        click(row(users, R.id.rvList, 0), R.id.tvKick);
        sent("removeRoomUser", "\"otherId\":\"20003\"", "\"roomId\":\"802\"");
        // After the kick the list is empty.
        assertEquals(0, ((RecyclerView) users.findViewById(R.id.rvList)).getAdapter().getItemCount());
        dialog.dismiss();
        live.findViewById(R.id.ivShare).performClick();
        shown(live, ShareFra.class);
        // Sharing sets the shared URL to the live page of room 802.
        assertEquals(Url.IP + "/display/live?id=802", AppConsts.SHAREURL);
        // ivOff ends room 802 and finishes the screen.
        click(live, R.id.ivOff);
        sent("closeLive", "802");
        assertTrue(live.isFinishing());
    }
}
