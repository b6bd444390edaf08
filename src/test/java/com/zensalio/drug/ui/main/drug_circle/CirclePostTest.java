/*
 * Robolectric tests of the posting flow. A stub ContentProvider registered under the "media"
 * authority stands in for the gallery, and start fills it with two solid-colour PNG files written
 * to a temporary folder. Helpers gather shown views by id, hand a finished screen's result back to
 * its caller, open the feed with its refresh durations set to zero, send a post and read the
 * stored row back, and judge whether a view draws a gallery picture by sampling its centre pixel.
 * The two end-to-end tests walk from the post screen through folders and picture selection, back
 * with results, through the preview and a send, and on to the feed. The smaller tests check the
 * preview counter, the picture adapter and the image lookup on their own.
 */
package com.zensalio.drug.ui.main.drug_circle;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageSelectConfig;
import com.android.imageselecter.util.ImageUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.ImagePostedPreviewActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.ImageSelectedPreviewActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDFolderActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDImageSelectActivity;
import com.zensalio.drug.ui.main.drug_circle.activity.YDPostShareActivity;
import com.zensalio.drug.ui.main.drug_circle.adapter.PostedImageAdapters;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new post from the feed's post button (two pictures picked from the gallery through the folder and picture screens, looked at in the previews) and a forward from a post: sent to the server, shown in the feed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CirclePostTest {
    /** The device's gallery: the pictures the test put there. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it is shared by every test and by the provider instance; start clears it
         * before filling it.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns are whatever the caller asks for, but every row supplies four values, so
            // a projection of any other length makes MatrixCursor.addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File picture : pictures) {
                // The values are path, name, last-modified time in seconds (milliseconds divided
                // by 1000) and position in the list, 0 then 1.
                cursor.addRow(new Object[]{picture.getAbsolutePath(), picture.getName(), picture.lastModified() / 1000, pictures.indexOf(picture)});
            }
            return cursor;
        }

        /**
         * Every address is typed as a PNG, and inserts, deletes and updates change nothing.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public CircleSession session = new CircleSession();

    @Before
    public void start() throws Exception {
        // The pictures sit under DCIM/Camera in the temporary folder, which JUnit removes after
        // each test.
        File camera = folder.newFolder("DCIM", "Camera");
        Gallery.pictures.clear();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            // Each picture is 120 by 80 and filled with one colour, red then blue, which is what
            // showsPicture later looks for.
            Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(color);
            // Names come from the list's current size, giving p0.png and p1.png.
            File file = new File(camera, "p" + Gallery.pictures.size() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Gallery.pictures.add(file);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    private static List<View> withId(View view, int id, List<View> found) {
        // Only views that match the id and are shown (visible, with every ancestor visible and
        // attached) are collected; the search still goes on into a matched view's children.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        // The same list that was passed in is returned, so callers can pass a new one inline.
        return found;
    }

    /** Hands the result the finished screen set to the screen that started it. */
    private static void returnResult(Activity finished, Activity caller) {
        // The screen must already have finished, so its result code and data are final.
        assertEquals(true, finished.isFinishing());
        // The caller receives the finished screen's starting intent, result code and data, as it
        // would in onActivityResult.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        CircleSession.settle(300);
    }

    /**
     * Logs alice in and opens her feed. Its refresh header moves with a scroller that posts itself
     * again at the same time of the paused clock, so the looper never gets past it; with no
     * duration it ends at once.
     */
    private CircleActivity openFeed() {
        session.login("alice", "alice123");
        CircleActivity feed = CircleFeedTest.openCircle();
        // Lets the feed load before its refresh frames are looked up.
        CircleSession.settle(1000);
        // Only shown frames are found, so a hidden frame keeps its durations.
        for (View frame : withId(feed.getWindow().getDecorView(), R.id.load_more_list_view_ptr_frame, new ArrayList<>())) {
            ((PtrFrameLayout) frame).setDurationToClose(0);
            ((PtrFrameLayout) frame).setDurationToCloseHeader(0);
        }
        return feed;
    }

    @Test
    public void postPreviewCountsItsPicturesFromOne() {
        // A plain Activity serves as the screen that starts the preview.
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Image> pictures = new ArrayList<>();
        for (File file : Gallery.pictures) {
            pictures.add(new Image(file.getPath()));
        }
        // The first picture is passed as the current one, among a list of two.
        ImageSelectedPreviewActivity.startPost(post, pictures, pictures.get(0), pictures,
                ImageSelectConfig.newBuilder().mode(101).setMaxCount(9).build());
        ImageSelectedPreviewActivity preview = CircleSession.follow(post, ImageSelectedPreviewActivity.class);
        ((ViewPager) preview.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The label counts from one: page index 1 of two pictures reads "2/2".
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.preview_text)).getText().toString());
    }

    @Test
    public void aNewPictureListHoldsOneAddPictureItem() {
        PostedImageAdapters.PostedImageAdapter adapter = PostedImageAdapters.createAdapter(
                ImageSelectConfig.newBuilder().setSpanCount(3).build(), null);
        CircleSession.settle(100);
        // With nothing picked, the adapter's only item is the add-picture item.
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aPictureSelectedInThePreviewTellsTheListTheAddItemIsGone() {
        PostedImageAdapters.PostedImageAdapter adapter = PostedImageAdapters.createAdapter(ImageSelectConfig.newBuilder().build(), null);
        // An array so the anonymous observer can add to the count.
        int[] removed = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        Image picture = new Image("/sdcard/DCIM/ward.jpg", "ward.jpg");
        picture.setSelected(true);
        adapter.updateSelection(picture);
        CircleSession.settle(100);
        // After one picture is selected, the count is still 1 and one removed item was reported.
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, removed[0]);
    }

    @Test
    public void aPictureGoneFromTheGalleryGivesNoImage() {
        // With the gallery empty, the stub's cursor has no rows.
        Gallery.pictures.clear();
        assertNull(ImageUtil.getImageFromUri(RuntimeEnvironment.getApplication(), Uri.parse("content://media/external/images/media/1")));
    }

    @Test
    public void twoPicturesPickedFromTheGalleryArePostedAndShowInTheFeed() throws IOException {
        CircleActivity circle = openFeed();
        circle.findViewById(R.id.new_post).performClick();
        YDPostShareActivity post = CircleSession.follow(circle, YDPostShareActivity.class);
        CircleSession.settle(1000);

        // the add-picture item opens the folders, which open the first folder's pictures
        RecyclerView pictures = post.findViewById(R.id.recyclerView);
        // Before anything is picked, the first shown pic_selected view is the add-picture item.
        withId(pictures, R.id.pic_selected, new ArrayList<>()).get(0).performClick();
        YDFolderActivity folders = CircleSession.follow(post, YDFolderActivity.class);
        YDImageSelectActivity select = CircleSession.follow(folders, YDImageSelectActivity.class);
        CircleSession.settle(500);
        List<View> checks = withId(select.getWindow().getDecorView(), R.id.checkmark, new ArrayList<>());
        // One check mark for each of the two gallery pictures.
        assertEquals(2, checks.size());
        for (View check : checks) {
            check.performClick();
            CircleSession.settle(200);
        }
        CircleSession.shot(select, "select");
        select.findViewById(R.id.confrim_image).performClick();
        CircleSession.settle(500);
        // Results go back in reverse order of opening: the selection to the folders, then the
        // folders to the post screen.
        returnResult(select, folders);
        returnResult(folders, post);
        // Two pic_selected views are now shown, one for each picked picture.
        assertEquals(2, withId(pictures, R.id.pic_selected, new ArrayList<>()).size());

        CircleSession.shot(post, "post");

        // a picked picture opens the preview, whose pages show the pictures (not the grey holder)
        withId(pictures, R.id.pic_selected, new ArrayList<>()).get(0).performClick();
        ImageSelectedPreviewActivity preview = CircleSession.follow(post, ImageSelectedPreviewActivity.class);
        // Waits until both preview pages draw a gallery colour, not the grey holder.
        CircleSession.await(() -> showsPictures(preview), 5000);
        CircleSession.shot(preview, "preview");
        preview.finish();

        // the server keeps the pictures and serves them over HTTP at the addresses the post names
        JsonArray images = send(post, "Two pictures from the ward").getAsJsonArray("images");
        assertEquals(2, images.size());
        for (JsonElement image : images) {
            // Each picture address is under the session server's base, so the check below fetches
            // it from that server.
            assertTrue(image.getAsString(), image.getAsString().startsWith(session.server.url() + "/"));
            // The picture has to be served with status 200 and an image content type.
            assertTrue(image.getAsString(), served(image.getAsString()).startsWith("image/"));
        }

        // the feed refreshes and shows the post; its picture opens the posted-picture preview
        View feed = circle.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(feed, "Two pictures from the ward") != null, 10000);
        CircleSession.settle(500);
        CircleSession.shot(circle, "feed-new-post");
        View row = CircleSession.findText(feed, "Two pictures from the ward");
        // Climbs from the post's text until the direct child of the RecyclerView, which is the
        // post's row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The first clickable image in the row that draws a gallery colour opens the
        // posted-picture preview.
        firstPicture(row).performClick();
        ImagePostedPreviewActivity posted = CircleSession.follow(circle, ImagePostedPreviewActivity.class);
        CircleSession.await(() -> showsPictures(posted), 5000);
        CircleSession.shot(posted, "posted-preview");
    }

    @Test
    public void forwardFromAPostReachesTheServerAndShowsInTheFeed() {
        CircleActivity circle = openFeed();
        // The post is opened from the feed already on screen, so the forward's effect can be seen
        // in that same feed.
        YDCircleDetailActivity detail = CircleDetailTest.openPost(circle, "Notes from today's pharmacology class.");
        detail.findViewById(R.id.forward_container).performClick();
        YDPostShareActivity forward = CircleSession.follow(detail, YDPostShareActivity.class);
        CircleSession.shot(forward, "forward");

        // The stored forward names post 8002 as the one it forwards.
        assertEquals("8002", send(forward, "Worth reading").get("forwardId").getAsString());

        View feed = circle.getWindow().getDecorView();
        CircleSession.await(() -> CircleSession.findText(feed, "Worth reading") != null, 10000);
        CircleSession.shot(circle, "feed-forward");
    }

    /** Types the text and taps send; the screen closes once the server keeps alice's post, which is returned. */
    private JsonObject send(YDPostShareActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.edit_view)).setText(text);
        // Lets the typed text settle before send is tapped.
        CircleSession.settle(700);
        screen.findViewById(R.id.post_send).performClick();
        // The screen finishing, within 15000, is the sign the post was accepted.
        CircleSession.await(screen::isFinishing, 15000);
        // The first stored post with this text; none at all makes get(0) throw.
        JsonObject sent = session.server.data().where("posts", "content", text).get(0);
        // The post must be stored under member 1001, the logged-in member.
        assertEquals("1001", sent.get("memberId").getAsString());
        return sent;
    }

    /** The type of what the address serves. */
    private static String served(String address) throws IOException {
        HttpURLConnection get = (HttpURLConnection) new URL(address).openConnection();
        // Anything but status 200 fails before the type is read.
        assertEquals(200, get.getResponseCode());
        return get.getContentType();
    }

    /** The centre pixel of the view as drawn: a picture of the gallery is red or blue (near enough, once sent as JPEG). */
    private static boolean showsPicture(View view) {
        // A view not yet laid out counts as showing no picture; a bitmap of zero size could not be
        // made anyway.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The centre pixel is sampled, so borders and padding do not count.
        int centre = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        // Pure red (255,0,0) has green 0 below 40 and a red-blue gap of 255 above 200, so it
        // passes; a grey such as (128,128,128) fails on both counts.
        return Color.green(centre) < 40 && Math.abs(Color.red(centre) - Color.blue(centre)) > 200;
    }

    private static boolean showsPictures(Activity preview) {
        List<View> pages = withId(preview.getWindow().getDecorView(), R.id.image, new ArrayList<>());
        // Exactly two shown image pages, each drawing a gallery colour.
        return pages.size() == 2 && pages.stream().allMatch(CirclePostTest::showsPicture);
    }

    private static View firstPicture(View view) {
        // Depth-first; the first clickable ImageView that draws a gallery colour is the one
        // returned.
        if (view instanceof ImageView && view.hasOnClickListeners() && showsPicture(view)) {
            return view;
        }
        // The loop condition ends at once for a view that is not a group, so a leaf that fails the
        // check gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstPicture(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
