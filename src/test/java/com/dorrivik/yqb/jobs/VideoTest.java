package com.dorrivik.yqb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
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
import com.dorrivik.yqb.aliyun.util.FastClickUtil;
import com.dorrivik.yqb.dialog.RoomUserDialog;
import com.dorrivik.yqb.http.Url;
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
import com.dorrivik.yqb.ui.fragment.main.HomeCityFra;
import com.dorrivik.yqb.ui.fragment.main.HomeRecommendFra;
import com.dorrivik.yqb.ui.fragment.main.adapter.Tiktok2Adapter;
import com.dorrivik.yqb.ui.fragment.video.DjListFra;
import com.dorrivik.yqb.ui.fragment.video.DjmlFra;
import com.dorrivik.yqb.ui.fragment.video.KcmlFra;
import com.dorrivik.yqb.ui.fragment.video.VideoListFra;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Short videos, courses and live rooms (issue 14), each from the app's start against the backend stand-in.
 */
public class VideoTest extends AppTest {

    private static MainActivity signedInApp() {
        signIn("10001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        return startApp();
    }

    /** Lets the screen's timed work (a pull-to-refresh the screen starts itself) run, then settles. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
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
        settle();
        Fragment f = find(a.getSupportFragmentManager(), cls);
        assertNotNull(cls.getSimpleName() + " not shown", f);
        return f.getView();
    }

    /** The row of the list at that position, laid out as a user sees it. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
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
            Tiktok2Adapter.ViewHolder h = (Tiktok2Adapter.ViewHolder) pager.getChildAt(i).getTag();
            if (h.mPosition == position) {
                return h;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String texts(View v) {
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
        list.performItemClick(list, position, position);
        settle();
    }

    /** Some request to that endpoint carried all the texts. */
    private static void sent(String path, String... texts) {
        assertTrue(path, server.requests().stream().anyMatch(r -> r[0].endsWith("/" + path) && Arrays.stream(texts).allMatch(r[1]::contains)));
    }

    private static void shows(Activity a, String... texts) {
        assertTrue(visibleTexts(a).toString(), visibleTexts(a).containsAll(Arrays.asList(texts)));
    }

    private static void waitForToast(String text) {
        for (int i = 0; i < 100 && !text.equals(lastToast()); i++) {
            settle();
        }
        assertEquals(text, lastToast());
    }

    /** Confirms the pay dialog (Alipay chosen); the payment stand-in answers unpaid. */
    private static void payUnpaid(FragmentActivity a, String endpoint, String... texts) {
        shown(a, PayTypeDialogFra.class).findViewById(R.id.tvConfirm).performClick();
        settle();
        sent(endpoint, texts);
        waitForToast("支付失败！");
    }

    /** The user picks a photo in the picker that the activity started. */
    private static void pickPhoto(Activity from) throws Exception {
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

    private final Map<String, Object> urls = new HashMap<>();

    /** Points the app's endpoint at another data.json entry, until the test ends. */
    private void answer(String urlField, String entry) throws Exception {
        urls.putIfAbsent(urlField, Url.class.getField(urlField).get(null));
        Url.class.getField(urlField).set(null, Url.IP + "/sideline/api/" + entry);
    }

    @After
    public void restoreUrls() throws Exception {
        for (Map.Entry<String, Object> e : urls.entrySet()) {
            Url.class.getField(e.getKey()).set(null, e.getValue());
        }
    }

    @Test
    public void feedLikeFollowCommentAndMoreMenu() {
        MainActivity main = signedInApp();
        tab(main, "home");
        shows(main, "春茶采摘", "今年的第一批明前茶", "明前龙井 250g");
        Tiktok2Adapter.ViewHolder p = page(shown(main, HomeRecommendFra.class), 0);
        p.ivAttendVideo.performClick();
        settle();
        assertEquals("129", p.tvAttenNum.getText().toString());
        sent("hitVideo", "\"videoId\":\"501\"", "\"type\":\"1\"");
        p.ivAttend.performClick();
        settle();
        sent("collectUser", "\"otherId\":\"20001\"", "\"type\":\"1\"");

        p.tvCommNum.performClick();
        View cv = shown(main, VideoCommentDialogFra.class);
        assertTrue(texts(cv).contains("好茶，想买"));
        cv.findViewById(R.id.tvComment).performClick();
        assertEquals("请输入评论内容！", lastToast());
        ((EditText) cv.findViewById(R.id.etComment)).setText("明前茶真香");
        cv.findViewById(R.id.tvComment).performClick();
        settle();
        sent("addVideoComment", "明前茶真香", "\"videoId\":\"501\"");
        assertEquals("7", p.tvCommNum.getText().toString());
        row(cv, R.id.xRecyclerView, 0).findViewById(R.id.llItem).performClick();
        assertEquals("回复：手作小林", ((EditText) cv.findViewById(R.id.etComment)).getHint().toString());
        ((EditText) cv.findViewById(R.id.etComment)).setText("谢谢");
        cv.findViewById(R.id.tvComment).performClick();
        settle();
        sent("addVideoComment", "谢谢", "\"commentId\":\"9001\"");

        p.tvShareNum.performClick();
        shown(main, VideoMoreDialogFra.class).findViewById(R.id.llCollect).performClick();
        settle();
        sent("collectVideo", "\"videoId\":\"501\"", "\"type\":\"1\"");
        p.tvShareNum.performClick();
        shown(main, VideoMoreDialogFra.class).findViewById(R.id.llSave).performClick();
        assertEquals("开始下载", lastToast());
        waitForToast("视频已保存到相册");
        assertNotNull(server.lastBody("video/501.mp4"));
        p.tvShareNum.performClick();
        shown(main, VideoMoreDialogFra.class).findViewById(R.id.llWechat).performClick();
        settle();
        assertTrue(AppConsts.SHAREURL.endsWith("/display/video?id=501"));
        assertEquals("分享失败", lastToast());
        p.tvShareNum.performClick();
        shown(main, VideoMoreDialogFra.class).findViewById(R.id.llShare).performClick();
        Activity report = next(main);
        report.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择举报原因", lastToast());
        row(report.findViewById(R.id.frgHostContainer), R.id.recyclerView, 1).performClick();
        report.findViewById(R.id.tvConfirm).performClick();
        settle();
        sent("reportVideo", "\"videoId\":\"501\"", "违法犯罪");
        assertEquals("举报成功", lastToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void followAndCityTabsNearbyVideosAndUserHome() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(app, "city", "杭州市"); // where the phone's location was found
        SharePrefUtil.saveString(app, "lat", "30.27");
        SharePrefUtil.saveString(app, "lng", "120.15");
        MainActivity main = signedInApp();
        View home = tab(main, "home").getView();
        row(home, R.id.ryTab, 2).performClick();
        settle();
        sent("videoList", "\"focus\":\"1\"");
        row(home, R.id.ryTab, 0).performClick();
        settle();
        sent("videoList", "\"city\":\"杭州市\"");
        Tiktok2Adapter.ViewHolder p = page(shown(main, HomeCityFra.class), 0);
        assertEquals("杭州市·龙井村", p.tvCity.getText().toString());

        FragmentActivity near = tapTo(main, p.tvCity);
        sent("videoList", "\"fujin\":\"1\"", "\"lat\":\"30.25\"");
        shows(near, "龙井村", "距你5.29km");
        Activity play = tapTo(near, row(near.findViewById(R.id.frgHostContainer), R.id.recyclerView, 0));
        shows(play, "春茶采摘");

        Activity user = tapTo(main, p.flHead);
        sent("userData", "\"author_id\":\"20001\"");
        shows(user, "茶山阿明", "种茶二十年", "关注");
        user.findViewById(R.id.tvAtten).performClick();
        settle();
        sent("collectUser", "\"otherId\":\"20001\"", "\"type\":\"1\"");
        shows(user, "已关注");
        later();
        sent("videoList", "\"author_id\":\"20001\"");
        play = tapTo(user, row(user.findViewById(android.R.id.content), R.id.recyclerView, 1));
        shows(play, "竹编果篮");
    }

    /** Home "publish": the stand-in recorder gives the chosen file, which is uploaded to the address createUploadVideo gives. */
    private static View recordAndUpload(MainActivity main) throws Exception {
        Activity host = tapTo(main, tab(main, "home").getView().findViewById(R.id.ivPush));
        View v = host.findViewById(R.id.frgHostContainer);
        // each test is a new app process: no earlier tap on the recorder is remembered
        java.lang.reflect.Field lastTag = FastClickUtil.class.getDeclaredField("lastTag");
        lastTag.setAccessible(true);
        lastTag.set(null, null);
        v.findViewById(R.id.rlVideo).performClick();
        Intent toRecorder = shadowOf(host).peekNextStartedActivityForResult().intent;
        Activity recorder = next(host);
        File picked = new File(host.getCacheDir(), "tea.mp4");
        Files.write(picked.toPath(), "mp4-bytes".getBytes());
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Intent recorded = shadowOf(recorder).getResultIntent();
        // the phone's decoder gives the video's first frame for the thumbnail
        ShadowMediaMetadataRetriever.addFrame(recorded.getStringExtra("output_path"), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(host).receiveResult(toRecorder, shadowOf(recorder).getResultCode(), recorded);
        settle();
        settle(); // the upload's PUT has come back
        return v;
    }

    @Test
    public void publishVideoThenDeleteIt() throws Exception {
        MainActivity main = signedInApp();
        View v = recordAndUpload(main);
        sent("createUploadVideo", ".mp4");
        sent("vod-9001", "mp4-bytes");
        assertEquals(View.VISIBLE, v.findViewById(R.id.fl_vedio).getVisibility());
        assertNotNull(((ImageView) v.findViewById(R.id.iv_vedio)).getDrawable());
        ((EditText) v.findViewById(R.id.etTitle)).setText("春茶上新");
        v.findViewById(R.id.tvPush).performClick();
        assertEquals("请阅读并同意《亿齐播主播带货服务条款》", lastToast());
        ((CheckBox) v.findViewById(R.id.cbAgree)).setChecked(true);
        v.findViewById(R.id.tvPush).performClick();
        settle();
        sent("addVideo", "\"videoId\":\"vod-9001\"", "春茶上新");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("视频需要后台审核，请耐心等待。"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButton).performClick();
        assertTrue(((Activity) v.getContext()).isFinishing());

        Activity mine = tapTo(main, tab(main, "mine").getView().findViewById(R.id.llVideo));
        later();
        View list = mine.findViewById(R.id.frgHostContainer);
        assertTrue(texts(list).contains("竹编果篮"));
        row(list, R.id.recyclerView, 1).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        settle();
        sent("deleteVideo", "\"videoId\":\"502\"");
        assertFalse(texts(list).contains("竹编果篮"));
    }

    @Test
    public void publishRulesAFailedUploadAndARefusedVideo() throws Exception {
        MainActivity main = signedInApp();
        answer("createUploadVideo", "remoteUploadVideo");
        View v = recordAndUpload(main);
        assertEquals("上传失败！", lastToast());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rlVideo).getVisibility());
        ((CheckBox) v.findViewById(R.id.cbAgree)).setChecked(true);
        v.findViewById(R.id.tvPush).performClick();
        assertEquals("请上传视频", lastToast());

        answer("createUploadVideo", "createUploadVideo");
        v = recordAndUpload(main);
        answer("addVideo", "refusedVideo");
        ((CheckBox) v.findViewById(R.id.cbAgree)).setChecked(true);
        v.findViewById(R.id.tvPush).performClick();
        settle();
        assertEquals("视频标题含违规内容", lastToast());
        assertFalse(((Activity) v.getContext()).isFinishing());
    }

    @Test
    public void courseListDetailSeenAndBuy() {
        MainActivity main = signedInApp();
        tab(main, "auth");
        shows(main, "零基础学泡茶");
        FragmentActivity detail = tapTo(main, row(shown(main, VideoListFra.class), R.id.recyclerView, 0));
        sent("kcInfo", "\"id\":\"601\"");
        shows(detail, "零基础学泡茶", "播放量：1024", "明前茶舍", "好评率：98%    粉丝数：320");
        // the first lesson is free: it plays at once and is marked seen
        sent("kcItemInfo", "6011");
        sent("kcItemSee", "6011");
        detail.findViewById(R.id.flMl).performClick();
        View lessons = shown(detail, KcmlFra.class);
        View locked = row(lessons, R.id.recyclerView, 1);
        assertTrue(texts(lessons).contains("共2课时") && texts(locked).contains("冲泡绿茶"));
        locked.performClick();
        payUnpaid(detail, "kcBuy", "\"id\":\"601\"", "\"type\":\"1\"");
    }

    @Test
    public void seriesListDetailEpisodesShopAndSearch() {
        MainActivity main = signedInApp();
        View videos = tab(main, "auth").getView();
        videos.findViewById(R.id.flDj).performClick();
        settle();
        shows(main, "西湖一日游攻略");
        FragmentActivity detail = tapTo(main, row(shown(main, DjListFra.class), R.id.recyclerView, 0));
        shows(detail, "西湖一日游攻略", "湖畔旅行");
        sent("djuItemInfo", "7011");
        detail.findViewById(R.id.flMl).performClick();
        View episodes = shown(detail, DjmlFra.class);
        assertTrue(texts(episodes).contains("限时免费") && texts(episodes).contains("¥9.90"));
        episodes.findViewById(R.id.tvBuy).performClick();
        // every episode not yet bought is charged, the free one too
        assertTrue(texts(shown(detail, PayTypeDialogFra.class)).contains("¥29.70"));
        payUnpaid(detail, "djuBuy", "\"id\":\"701\"");

        FragmentActivity shop = tapTo(detail, detail.findViewById(R.id.llXx));
        later();
        sent("djuList", "\"btId\":\"42\"");
        shows(shop, "家常菜三十道");
        FragmentActivity search = tapTo(main, videos.findViewById(R.id.tvSearch));
        ((EditText) search.findViewById(R.id.etSearch)).setText("西湖");
        search.findViewById(R.id.tvSearch).performClick();
        later();
        sent("djuList", "\"key\":\"西湖\"");
        shows(search, "西湖一日游攻略");
    }

    @Test
    public void liveRoomsByCategoryWatchFollowGoodsAndGift() throws Exception {
        MainActivity main = signedInApp();
        FragmentActivity rooms = tapTo(main, tab(main, "home").getView().findViewById(R.id.ivLiving));
        later();
        shows(rooms, "关注", "综合", "茶艺", "手作", "竹编直播间");
        sent("roomList", "\"categoryId\":\"0\"");
        ((View) ((com.flyco.tablayout.SlidingTabLayout) rooms.findViewById(R.id.tabLayout)).getTitleView(2).getParent()).performClick();
        later();
        sent("roomList", "\"categoryId\":\"51\"");
        View list = shown(rooms, LivingRoomListFra.class);
        FragmentActivity room = tapTo(rooms, row(list, R.id.xRecyclerView, 0));
        sent("checkRoomState", "\"roomId\":\"801\"");
        shows(room, "手作小林", "1.2万", "关注");
        room.findViewById(R.id.tvAtten).performClick();
        settle();
        sent("collectUser", "\"otherId\":\"20002\"", "\"type\":\"1\"");
        shows(room, "已关注");
        room.findViewById(R.id.ivUserIcon).performClick();
        View anchor = shown(room, AnchorInfoDialog.class);
        assertTrue(texts(anchor).contains("860"));
        anchor.findViewById(R.id.tvAtten).performClick();
        settle();
        sent("collectUser", "\"otherId\":\"20002\"", "\"type\":\"2\"");

        room.findViewById(R.id.ivCar).performClick();
        View goods = shown(room, LivingGoodsDialog.class);
        assertEquals(View.GONE, goods.findViewById(R.id.tvAddGoods).getVisibility());
        assertEquals("201", tapTo(room, row(goods, R.id.rv, 0)).getIntent().getStringExtra("Id"));

        room.findViewById(R.id.ivGift).performClick();
        GridView gifts = shown(room, GiftDialog.class).findViewById(R.id.gvGift);
        gifts.performItemClick(gifts, 1, 1);
        FragmentActivity gift = next(room);
        shows(gift, "跑车");
        gift.findViewById(R.id.tvPay).performClick();
        payUnpaid(gift, "giveGift", "\"giftId\":\"62\"", "\"roomId\":\"801\"");

        room.findViewById(R.id.ivClose).performClick();
        settle();
        sent("exitRoom", "801");
        assertTrue(room.isFinishing());
        answer("checkRoomState", "endedRoom");
        row(list, R.id.xRecyclerView, 0).performClick();
        settle();
        assertEquals("直播已结束", lastToast());
        assertFalse(texts(list).contains("竹编直播间"));
    }

    @Test
    public void createRoomThenGoodsAndLuckyBag() throws Exception {
        MainActivity main = signedInApp();
        FragmentActivity rooms = tapTo(main, tab(main, "home").getView().findViewById(R.id.ivLiving));
        rooms.findViewById(R.id.tvLiving).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还不是主播，请先去申请开通！"));
        AppConsts.anchor = "1"; // what the app keeps for an anchor's account
        FragmentActivity create = tapTo(rooms, rooms.findViewById(R.id.tvLiving));
        create.findViewById(R.id.tvCreate).performClick();
        assertEquals("请上传封面", lastToast());
        create.findViewById(R.id.tvSelectImage).performClick();
        pickPhoto(create);
        sent("uploadFile", "file=@");
        ((EditText) create.findViewById(R.id.etTitle)).setText("春茶直播");
        create.findViewById(R.id.tvCreate).performClick();
        assertEquals("请选择直播分类", lastToast());
        create.findViewById(R.id.tvCategoryId).performClick();
        choose(0);
        ((EditText) create.findViewById(R.id.etContent)).setText("#明前茶");
        FragmentActivity live = tapTo(create, create.findViewById(R.id.tvCreate));
        sent("addRoom", "\"categoryId\":\"51\"", "春茶直播", "/upload/");
        shows(live, "房间号：802");

        live.findViewById(R.id.ivCar).performClick();
        View goods = shown(live, LivingGoodsDialog.class);
        row(goods, R.id.rv, 0).findViewById(R.id.tvJj).performClick();
        settle();
        sent("updateRoomProductState", "\"productId\":\"201\"");
        shows(live, "竹编果篮", "¥39.90");
        FragmentActivity addGoods = tapTo(live, goods.findViewById(R.id.tvAddGoods));
        later();
        row(addGoods.findViewById(R.id.frgHostContainer), R.id.xRecyclerView, 0).findViewById(R.id.tvUp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        choose(2);
        sent("addRoomProduct", "\"roomId\":\"802\"", "\"xjtime\":\"2\"");
        assertEquals("上架成功！", lastToast());

        live.findViewById(R.id.ivFuDai).performClick();
        View bag = shown(live, SendFuDaiDialog.class);
        bag.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入奖品名称", lastToast());
        ((EditText) bag.findViewById(R.id.etName)).setText("明前龙井一罐");
        bag.findViewById(R.id.ivImg).performClick();
        pickPhoto(live);
        bag.findViewById(R.id.llMin).performClick();
        choose(1);
        bag.findViewById(R.id.llGift).performClick();
        choose(0);
        bag.findViewById(R.id.tvConfirm).performClick();
        settle();
        sent("addDudai", "\"min\":\"10\"", "\"type\":\"1\"", "/upload/", "明前龙井一罐");
        assertEquals("发送成功！", lastToast());
        live.findViewById(R.id.ivClose).performClick();
        settle();
        sent("closeLive", "802");
    }

    /** Job 12: a viewer's comment goes through the room's chat; the IM service is unreachable, so it is not listed. */
    @Test
    public void liveCommentUnsentIsNotListed() {
        MainActivity main = signedInApp();
        FragmentActivity rooms = tapTo(main, tab(main, "home").getView().findViewById(R.id.ivLiving));
        later();
        FragmentActivity room = tapTo(rooms, row(shown(rooms, LivingRoomListFra.class), R.id.xRecyclerView, 0));
        ((EditText) room.findViewById(R.id.etContent)).setText("果篮多大？");
        room.findViewById(R.id.tvSend).performClick();
        waitForToast("评论发送失败，请检查网络");
        assertEquals(0, ((RecyclerView) room.findViewById(R.id.rvComment)).getAdapter().getItemCount());
        assertEquals("果篮多大？", ((EditText) room.findViewById(R.id.etContent)).getText().toString());
    }

    /** Job 12: the anchor mutes and kicks a user of the room, shares the room and ends it with ivOff. */
    @Test
    public void anchorRoomUsersShareAndOff() throws Exception {
        MainActivity main = signedInApp();
        FragmentActivity rooms = tapTo(main, tab(main, "home").getView().findViewById(R.id.ivLiving));
        AppConsts.anchor = "1"; // what the app keeps for an anchor's account
        FragmentActivity create = tapTo(rooms, rooms.findViewById(R.id.tvLiving));
        create.findViewById(R.id.tvSelectImage).performClick();
        pickPhoto(create);
        ((EditText) create.findViewById(R.id.etTitle)).setText("春茶直播");
        ((EditText) create.findViewById(R.id.etContent)).setText("#明前茶");
        create.findViewById(R.id.tvCategoryId).performClick();
        choose(0);
        FragmentActivity live = tapTo(create, create.findViewById(R.id.tvCreate));

        live.findViewById(R.id.llPeople).performClick();
        settle();
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RoomUserDialog).findFirst().get();
        View users = dialog.getWindow().getDecorView();
        assertTrue(texts(row(users, R.id.rvList, 0)).contains("阿福|禁言|踢出|"));
        row(users, R.id.rvList, 0).findViewById(R.id.tvBanned).performClick();
        settle();
        sent("bannedRoomUser", "\"otherId\":\"20003\"", "\"roomId\":\"802\"");
        assertEquals("已禁言", lastToast());
        row(users, R.id.rvList, 0).findViewById(R.id.tvKick).performClick();
        settle();
        sent("removeRoomUser", "\"otherId\":\"20003\"", "\"roomId\":\"802\"");
        assertEquals(0, ((RecyclerView) users.findViewById(R.id.rvList)).getAdapter().getItemCount());
        dialog.dismiss();

        live.findViewById(R.id.ivShare).performClick();
        shown(live, ShareFra.class);
        assertEquals(Url.IP + "/display/live?id=802", AppConsts.SHAREURL);
        live.findViewById(R.id.ivOff).performClick();
        settle();
        sent("closeLive", "802");
        assertTrue(live.isFinishing());
    }

    /** The chosen video shows with its delete button; with no place picked, no blank place is sent. */
    @Test
    public void publishShowsThePreviewAndSendsNoBlankPlace() throws Exception {
        View v = recordAndUpload(signedInApp());
        assertTrue(v.findViewById(R.id.fl_vedio).isShown() && v.findViewById(R.id.iv_delete_vedio).isShown());
        assertFalse(v.findViewById(R.id.rlVideo).isShown());
        assertEquals("", ((TextView) v.findViewById(R.id.tvLocation)).getText().toString());
        ((CheckBox) v.findViewById(R.id.cbAgree)).setChecked(true);
        v.findViewById(R.id.tvPush).performClick();
        settle();
        assertFalse(server.lastBody("addVideo"), server.lastBody("addVideo").contains("\"lon\":\"\""));
    }

    /** The 视频 tab opens on courses alone; a course sort reloads the list; WeChat's paid report unlocks the lessons. */
    @Test
    public void coursesShowAloneSortAndUnlockWhenWeChatReportsPaid() {
        MainActivity main = signedInApp();
        View videos = tab(main, "auth").getView();
        assertFalse(videos.findViewById(R.id.viewPagerDj).isShown() || videos.findViewById(R.id.magicIndicatorDj).isShown());
        View courses = shown(main, VideoListFra.class);
        courses.findViewById(R.id.tvZx).performClick();
        later();
        assertTrue(server.lastBody("kcList"), server.lastBody("kcList").contains("\"sort\":1"));

        FragmentActivity detail = tapTo(main, row(courses, R.id.recyclerView, 0));
        detail.findViewById(R.id.flMl).performClick();
        View lessons = shown(detail, KcmlFra.class);
        com.tencent.mm.opensdk.modelpay.PayResp paid = new com.tencent.mm.opensdk.modelpay.PayResp();
        paid.errCode = 0; // WeChat reports the payment made
        org.robolectric.Robolectric.buildActivity(com.dorrivik.yqb.wxapi.WXPayEntryActivity.class).setup().get().onResp(paid);
        row(lessons, R.id.recyclerView, 1).performClick();
        settle();
        assertTrue(server.lastBody("kcItemInfo").contains("\"id\":\"6012\""));
    }
}
