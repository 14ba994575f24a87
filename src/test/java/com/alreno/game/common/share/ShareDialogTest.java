package com.alreno.game.common.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.game.common.R;
import com.brivirix.sdk.SDKCallBack;
import com.brivirix.sdk.weixin.WXShareBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void shareSheetListsTargetsAndReportsCancel() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        SDKCallBack callback = new SDKCallBack() {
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
        List<IShareType> types = new ArrayList<>();
        types.add(new WXShareType(new WXShareBO(WXShareBO.ShareTo.Friends).setTextShare("hi", "desc")));
        types.add(new WXShareType(new WXShareBO(WXShareBO.ShareTo.FriendCircle).setTextShare("hi", "desc")));
        ShareDialog dialog = ShareDialog.Companion.showDialog(activity, types, callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.crv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        Thread.sleep(600);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of("cancel"), results);
    }
}
