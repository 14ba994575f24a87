/*
 * Sends WeChat share requests (image, text, music, web page, mini program) through an IWXAPI and
 * turns WeChat's answer into one SDKCallBack outcome. Each sending path starts a transaction that
 * stores a tag and the caller's callback in shared fields, builds a SendMessageToWX.Req and hands
 * it to sendRequestToWeiXin. The answer arrives later in onResp, which reports it and ends the
 * transaction. The URL overloads for music, web page and mini program always download the picture
 * on an IO thread and call the byte or Bitmap overload on the main thread; the string image
 * overload downloads only http addresses. Only one transaction is tracked, so a new share replaces
 * the callback of one still pending.
 */
package com.brivirix.sdk.weixin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brimeto.base.function.Func1;
import com.brimeto.base.utils.BitmapUtils;
import com.brimeto.base.utils.PictureUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.brivirix.sdk.SDKCallBack;
import com.brivirix.sdk.weixin.share.IWXShare;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.DensityUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 微信分享
 */
class WXShareImpl implements IWXShare, IWXAPIEventHandler {

    // 缩略图大小
    private final static int THUMB_MAX_SIZE = 31;

    /**
     * Maps the share destination to the number copied into each request's scene field; the
     * mini-program path ignores it.
     */
    public enum Target {

        Friends(0),
        FriendCircle(1);

        private int scene;

        Target(int scene) {
            this.scene = scene;
        }

        public int getScene(){
            return scene;
        }
    }

    /**
     * Set once in the constructor from the Target and used by every share except mini programs.
     */
    private int scene;
    /**
     * A non-empty tag means a share is in progress; onReq, onResp and the timeout all check it.
     */
    private String transaction;
    /**
     * Counts successful sends, so a delayed timeout can tell whether it still belongs to the
     * latest request.
     */
    private int requestId;
    private IWXAPI api;
    private SDKCallBack callBack;

    public WXShareImpl(IWXAPI api, Target target) {
        this.api = api;
        this.scene = target.getScene();
    }

    @Override
    public void onReq(BaseReq req) {
        // Callbacks that arrive when no share is in progress are ignored, for example a response
        // that comes after the timeout already ended the transaction.
        if(!isStartTransaction()) return;
        KLog.d(String.format(Locale.US,"transaction:%s openId:%s",req.transaction,req.openId));
    }

    @Override
    public void onResp(BaseResp resp) {
        if(!isStartTransaction()) return;
        int errCode = resp.errCode;
        KLog.d(String.format(Locale.US,"errCode:%d errStr:%s transaction:%s openId:%s",
                errCode,resp.errStr,resp.transaction,resp.openId));
        // ERR_OK maps to success. The four listed send errors map to failure with a tip, and
        // ERR_SENT_FAILED keeps the default text. Any other code, such as a user cancel, maps to
        // onCancel.
        if(callBack != null) {
            switch (errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    callBack.onSuccess();
                    break;
                case BaseResp.ErrCode.ERR_BAN:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                case BaseResp.ErrCode.ERR_COMM:
                    String tip = "发送失败";
                    switch (errCode){
                        case BaseResp.ErrCode.ERR_BAN:
                            tip = "禁止发送";
                            break;
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            tip = "不支持";
                            break;
                        case BaseResp.ErrCode.ERR_COMM:
                            tip = "命令错误";
                            break;
                    }
                    callBack.onFailure(tip);
                    break;
                default:
                    callBack.onCancel();
                    break;
            }
        }
        // Runs even when no callback is set, so later responses and the pending timeout do
        // nothing.
        endTransaction();
    }

    @Override
    public void simpleImage(byte[] icon, SDKCallBack back) {
        // The install check comes before input checks, so a missing WeChat client is reported even
        // for a null image.
        if(!startTransaction(TRANSACTION_SIMPLE_IMAGE,back)) return;
        String tip = "图片为空";
        if(icon == null) {
            back.onFailure(tip);
            return;
        }
        // The bytes are decoded twice: the full-size bitmap goes into the image object, and a
        // second copy is scaled and compressed into the thumbnail.
        WXImageObject wxImageObject =
                new WXImageObject(BitmapFactory.decodeByteArray(icon,0,icon.length));
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;

        Bitmap bmp = BitmapFactory.decodeByteArray(icon,0,icon.length);
        int[] wh = scaleWHForPolicy(bmp);
        Bitmap thumb = BitmapUtils.zoomImage(bmp,wh[0],wh[1]);
        msg.thumbData = BitmapUtils.compressToMaxSize(thumb,THUMB_MAX_SIZE);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene;
        sendRequestToWeiXin(req);
    }

    @Override
    public void simpleImage(String iconUrl, SDKCallBack back) {
        // Any string starting with http, including https, is downloaded and saved under the
        // current time in milliseconds, and the saved path is fed back into this method. Other
        // strings go to simpleLocalImage. No transaction starts until the download is done.
        if(iconUrl.startsWith("http")) {
            downloadImage(iconUrl, new Func1<Bitmap>() {
                @Override
                public void run(Bitmap bitmap) {
                    String savePath = PictureUtils.saveBitmap(bitmap, "" + System.currentTimeMillis());
                    simpleImage(savePath, back);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    back.onFailure("下载图片失败");
                }
            });
        }else {
            simpleLocalImage(iconUrl, back);
        }
    }

    @Override
    public void text(String text, String description, SDKCallBack back) {
        if(!startTransaction(TRANSACTION_TEXT,back)) return;
        String tip = "数据错误";
        KLog.d(String.format("content:%s description:%s",text,description));
        // Both text and description must be non-empty; otherwise failure is reported and nothing
        // is sent.
        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(description)){
            back.onFailure(tip);
            return;
        }

        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = textObject;
        wxMediaMessage.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = wxMediaMessage;
        req.scene = scene;
        sendRequestToWeiXin(req);
    }

    @Override
    public void music(String musicUrl, String title, String description, final byte[] icon, SDKCallBack back) {
        if(!startTransaction(TRANSACTION_MUSIC,back)) return;
        KLog.d(String.format("musicUrl:%s title:%s description:%s icon:%s",
                musicUrl,title,description,icon == null ? "null" : icon.toString()));

        String tip = "数据错误";
        // All three strings and the icon are required, so unlike webPager a missing icon fails the
        // share.
        if(TextUtils.isEmpty(musicUrl) || TextUtils.isEmpty(description)
              || TextUtils.isEmpty(title) || icon == null){
            back.onFailure(tip);
            return;
        }

        WXMusicObject msg = new WXMusicObject();
        msg.musicUrl = musicUrl;

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = msg;
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;

        Bitmap bmp = BitmapFactory.decodeByteArray(icon,0, icon.length);
        int[] wh = scaleWHForPolicy(bmp);
        Bitmap thumb = BitmapUtils.zoomImage(bmp,wh[0],wh[1]);
        wxMediaMessage.thumbData = BitmapUtils.compressToMaxSize(thumb,THUMB_MAX_SIZE);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the constant tag, which is the same value startTransaction just stored in
        // transaction.
        req.transaction = TRANSACTION_MUSIC;
        req.message = wxMediaMessage;
        req.scene = scene;
        sendRequestToWeiXin(req);
    }

    @Override
    public void music(String musicUrl, String title, String description, String iconUrl, SDKCallBack back) {
        // The download runs first and the byte overload starts the transaction only afterwards, so
        // the install check comes after the download. A failed download reports failure without
        // starting a transaction.
        downloadImage(iconUrl, new Func1<Bitmap>() {
            @Override
            public void run(Bitmap bitmap) {
                music(musicUrl, title, description, BitmapUtils.bitmapToBytes(bitmap),back);
            }
        }, new Runnable() {
            @Override
            public void run() {
                back.onFailure("下载图片失败");
            }
        });
    }

    @Override
    public void webPager(String pagerUrl, String title, String description, byte[] icon, SDKCallBack back) {
        // No input is checked here; any of the strings may be null or empty.
        if(!startTransaction(TRANSACTION_WEB_PAGER,back)) return;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = pagerUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = description;

        // The icon is optional here; without it the message is sent with no thumbnail.
        if(icon != null) {
            Bitmap bmp = BitmapFactory.decodeByteArray(icon,0, icon.length);
            int[] wh = scaleWHForPolicy(bmp);
            Bitmap thumb = BitmapUtils.zoomImage(bmp,wh[0],wh[1]);
            msg.thumbData = BitmapUtils.compressToMaxSize(thumb,THUMB_MAX_SIZE);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene;
        sendRequestToWeiXin(req);
    }

    @Override
    public void webPager(String pagerUrl, String title, String description, String iconUrl, SDKCallBack back) {
        // Same download-then-delegate order as the music URL overload; the downloaded bitmap is
        // encoded to bytes for the byte overload.
        downloadImage(iconUrl, new Func1<Bitmap>() {
            @Override
            public void run(Bitmap bitmap) {
                webPager(pagerUrl, title, description, BitmapUtils.bitmapToBytes(bitmap) ,back);
            }
        }, new Runnable() {
            @Override
            public void run() {
                back.onFailure("下载图片失败");
            }
        });
    }

    @Override
    public void miniProgram(String webpageUrl, String userName, String path,
                            String title, String description, Bitmap icon, SDKCallBack back) {
        // Logged before startTransaction, so it also appears when WeChat is not installed.
        KLog.d(String.format("miniProgram: webpageUrl:%s userName:%s path:%s userName:%s desc:%s",
                webpageUrl,userName,path,userName,description));
        if(!startTransaction(TRANSACTION_MINI_PROGRAM,back)) return;
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = webpageUrl;
        // Always targets the release build of the mini program.
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = userName;
        object.path = path;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;

        // 小程序封面图使用单独的压缩上限
        byte[] cover = BitmapUtils.bitmapToBytes(icon);
        // The Bitmap is encoded to bytes and then decoded again before the usual scaling step.
        Bitmap bmp = BitmapFactory.decodeByteArray(cover,0, cover.length);
        int[] wh = scaleWHForPolicy(bmp);
        Bitmap thumb = BitmapUtils.zoomImage(bmp,wh[0],wh[1]);
        msg.thumbData = BitmapUtils.compressToMaxSize(thumb,128);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // Always the chat scene, whatever Target the constructor was given.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        sendRequestToWeiXin(req);
    }

    @Override
    public void miniProgram(String webpageUrl, String userName, String path,
                            String title, String description, String iconUrl, SDKCallBack back) {
        KLog.d("thumbnailUrl:" + iconUrl);
        // The downloaded bitmap is passed on as is; the Bitmap overload does its own encoding and
        // scaling.
        downloadImage(iconUrl, new Func1<Bitmap>() {
            @Override
            public void run(Bitmap bitmap) {
                miniProgram(webpageUrl, userName, path,
                        title, description, bitmap, back);
            }
        }, new Runnable() {
            @Override
            public void run() {
                back.onFailure("下载图片失败");
            }
        });
    }

    /**
     * Stores the tag and callback before the install check, so endTransaction clears both when
     * WeChat is missing; a false result tells the caller to stop.
     */
    private boolean startTransaction(String transaction, SDKCallBack callBack){
        this.transaction = transaction;
        this.callBack = callBack;
        if(!api.isWXAppInstalled()){
            if(callBack != null){
                callBack.onFailure("请先安装微信客户端");
            }
            endTransaction();
            return false;
        }
        return true;
    }

    private boolean isStartTransaction(){
        // Both null and "" count as no share in progress.
        return !TextUtils.isEmpty(transaction);
    }

    /**
     * Clearing the callback too means a late response or timeout has nothing left to report to.
     */
    private void endTransaction(){
        transaction = null;
        callBack = null;
    }

    /**
     * These tags are also the request transaction values, and because they are non-empty they mark
     * a share as in progress.
     */
    private static final String TRANSACTION_SIMPLE_IMAGE = "simpleImage";
    private static final String TRANSACTION_TEXT = "text";
    private static final String TRANSACTION_MUSIC = "music";
    private static final String TRANSACTION_WEB_PAGER = "webPager";
    private static final String TRANSACTION_MINI_PROGRAM = "miniProgram";

    // 发送成功后, 15 秒内未收到回调仍在事务中则视为成功
    private void sendRequestToWeiXin(final SendMessageToWX.Req req){
        // When sendReq returns false, the failure is reported and the transaction ends at once; no
        // timer is started.
        if(!api.sendReq(req)) {
            if(callBack != null){
                callBack.onFailure("调用微信客户端失败");
            }
            endTransaction();
        }else {
            // The check runs on the main thread. If onResp already closed the transaction, or a
            // newer request has been sent, nothing is reported.
            final int id = ++requestId;
            // Example: two shares sent 5 s apart get ids 1 and 2. When the first timer fires,
            // requestId is 2, so only the second timer can still report success.
            Observable.timer(15, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    KLog.d("accept");
                    if(isStartTransaction() && id == requestId) {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                        endTransaction();
                    }
                }
            });
        }
    }

    /**
     * 图片是http
     */
    private void downloadImage(final String httpPath, final Func1<Bitmap> callback , final Runnable runnable){
                KLog.d("url:" + httpPath);
                // Glide's submit().get() blocks, so the map runs on Schedulers.io(). Disk and
                // memory caches are bypassed, so every call fetches the image again. The result
                // and any error are delivered on the main thread.
                Observable.just(httpPath).map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String url) throws Exception {
                        return Glide.with(Utils.getContext())
                                .asBitmap()
                                .load(url)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .submit().get();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        callback.run(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error while loading, such as a bad URL or a network failure, goes to
                        // the failure runnable.
                        runnable.run();
                    }
                });
    }

    /**
     * 图片是本地的
     */
    private void simpleLocalImage(String iconPath,SDKCallBack back){
        // Starts the transaction under the same tag as the byte-array image share, so onResp
        // handles both alike.
        if(!startTransaction(TRANSACTION_SIMPLE_IMAGE,back)) return;
        String tip = "图片为空";
        if(iconPath == null) {
            back.onFailure(tip);
            return;
        }

        WXImageObject wxImageObject = new WXImageObject();
        // The image object points at the file by path; the bitmap decoded below only feeds the
        // thumbnail.
        wxImageObject.setImagePath(iconPath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;

        Bitmap bmp = null;
        // content URIs are read through the ContentResolver and anything else is treated as a file
        // path; an IOException leaves bmp null.
        if(iconPath.startsWith("content")) {
            try {
                bmp = MediaStore.Images.Media.getBitmap(Utils.getContext().getContentResolver(), Uri.parse(iconPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            bmp = BitmapFactory.decodeFile(iconPath);
        }
        // If no bitmap could be decoded, the message is still sent, only without thumbnail data.
        if(bmp != null) {
            int[] wh = scaleWHForPolicy(bmp);
            Bitmap thumb = BitmapUtils.zoomImage(bmp,wh[0],wh[1]);
            msg.thumbData = BitmapUtils.compressToMaxSize(thumb,THUMB_MAX_SIZE);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene;
        sendRequestToWeiXin(req);
    }

    /**
     * Picks a thumbnail size from the screen size using integer math. On a 1080x1920 screen the
     * first limits are 720 wide and 1280 high. An 800x600 image becomes 266x200, a 600x400 image
     * becomes 300x200 (600 > 540), and a 500x500 image stays as it is. The width test uses >=
     * while the height test uses >.
     */
    private int[] scaleWHForPolicy(Bitmap bmp) {
        // A null bitmap, such as undecodable bytes, gives 0x0, and the callers pass that straight
        // to zoomImage.
        if(bmp == null) return new int[]{0,0};
        int srcWidth = bmp.getWidth();
        int srcHeight = bmp.getHeight();
        Point point = DensityUtils.getWindowWidthHeight();
        int maxWidth = point.x;
        int maxHeight = point.y;
        if (srcWidth >= maxWidth * 2/ 3 || srcHeight > maxHeight * 2/ 3) {
            return new int[]{srcWidth  / 3, srcHeight / 3};
        } else if (srcWidth > maxWidth / 2 || srcHeight > maxHeight / 2) {
            return new int[]{srcWidth / 2, srcHeight / 2};
        }
        return new int[]{srcWidth,srcHeight};
    }
}
