/*
 * Drives ShareDialog through Robolectric. Each test builds a bare FragmentActivity, shows the
 * dialog with a list of share types and the recording callback, and idles the main looper so the
 * dialog's RecyclerView is filled. It then taps rows or the cancel button. Outcomes are checked
 * through the events the callback recorded and, for WeChat targets, through the intents the shadow
 * application captured.
 */
package com.alreno.game.common.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.game.common.R;
import com.brimeto.base.utils.PictureUtils;
import com.brivirix.sdk.SDKCallBack;
import com.brivirix.sdk.weixin.WXShareBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * Every callback event is appended as a string in arrival order, so a test compares the whole
     * sequence at once; for example, two successes become ["success", "success"].
     */
    private final List<String> results = new ArrayList<>();
    private final SDKCallBack callback = new SDKCallBack() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailure(String msg) {
            results.add("failure " + msg);
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }
    };

    @Test
    public void shareSheetListsTargetsAndReportsCancel() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<IShareType> types = new ArrayList<>();
        types.add(new WXShareType(new WXShareBO(WXShareBO.ShareTo.Friends).setTextShare("hi", "desc")));
        types.add(new WXShareType(new WXShareBO(WXShareBO.ShareTo.FriendCircle).setTextShare("hi", "desc")));
        ShareDialog dialog = ShareDialog.Companion.showDialog(activity, types, callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.crv_list);
        // There is one row per share type passed in, so the Friends and FriendCircle types give
        // two.
        assertEquals(2, list.getAdapter().getItemCount());
        // Lets more than half a second pass before the tap, and the assertion below relies on the
        // tap being acted on.
        Thread.sleep(600);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of("cancel"), results);
    }

    /**
     * Runs with native graphics so the bitmaps are drawn and encoded for real, and decoding a
     * shared Uri yields the saved 60 px width.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPicturesGoToWeChatTogetherOrThroughItsAlbum() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Registers a package under WeChat's package name with the shadow package manager, so the
        // WeChat share types find it installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        // Two 60×40 bitmaps are saved through PictureUtils, and the returned paths are what the
        // multi-image type shares.
        List<String> saved = List.of(PictureUtils.saveBitmap(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), "a"),
                PictureUtils.saveBitmap(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), "b"));
        ShareDialog dialog = ShareDialog.Companion.showDialog(activity,
                List.of(new WXMultiImageShareType(saved), new WXMultiImage2CircleShareType()), callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.crv_list);
        Thread.sleep(600);

        // Row 0 is WXMultiImageShareType. It must start WeChat's ShareImgUI with both pictures as
        // an EXTRA_STREAM list, and each Uri must be readable through the content resolver.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent friends = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", friends.getComponent().getClassName());
        List<Uri> images = friends.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, images.size());
        for (Uri image : images) {
            try (InputStream in = activity.getContentResolver().openInputStream(image)) {
                assertEquals(60, BitmapFactory.decodeStream(in).getWidth());
            }
        }
        Thread.sleep(600);
        // Row 1, the circle type, must launch WeChat's LauncherUI instead. Each of the two taps
        // reports one success.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("com.tencent.mm.ui.LauncherUI",
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("success", "success"), results);
    }
}
