/*
 * Serves many unrelated callback interfaces from one class: the int `kind` picks the behaviour and
 * the single `target` field is cast to whatever that kind expects. The constructors fix the kind:
 * the Gson one sets 14, the no-arg one sets 3 with an async main-thread Handler, the int one sets
 * 23 with a FactoryPool, the Resources one sets 25, and the (Object, int) one takes any kind from
 * the caller. Only create, loadDefaultUrl, onSuccess and toString branch on the kind. Most other
 * methods assume one target type and throw ClassCastException if the instance was built with
 * another. The lifecycle methods hand each call to the AudienceNetworkActivity target.
 */
package app.webview.compat;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import androidx.activity.PostedAction;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.EngineJobFactoryParams;

import app.base.BaseActivity;
import app.video.ui.FolderListFragment;
import app.video.ui.VideoListCallback;

import permissions.AppContextHolder;
import engine.ResourceListener;
import engine.EngineJobListener;
import engine.Resource;
import engine.EngineJob;
import engine.DiskCacheProvider;
import engine.DecodeJob;

import buffers.ByteArrayPool;
import dialogs.DelayedRefreshListener;
import pools.ResourcePool;
import digest.DigestWrapper;
import digest.FactoryPool;
import transform.GlideExecutor;
import results.ResultCallback;
import sources.ObjectFactory;
import wrappers.ResourceWrapperImpl;
import sinks.ListSink;
import proxy.ResourceTranscoder;
import holders.ListHolder;
import boundary.BoundaryInterfaceReflectionUtil;
import lists.ListCallback;
import callbacks.StringCallback;
import config.ConfigListener;
import helpers.MiscHelpers;
import load.Options;
import load.ResourceEncoder;
import params.LoaderParams;

import com.fenbenix.mehndidesigns.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import com.fenbenix.mehndidesigns.utils.ServerAddress;
import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;
import com.fenbenix.mehndidesigns.webservices.ItemListSink;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class TaskDispatcher implements WebViewProviderFactory, StringCallback, ListCallback, ActivityResultCallback, DelayedRefreshListener, ResultCallback, ConfigListener, ObjectFactory, ResourceEncoder, ResourceTranscoder, RequestManagerTreeNode, AudienceNetworkActivityApi
{
    /**
     * Chooses the branch in the switching methods; nothing checks that it agrees with the runtime
     * type of `target`.
     */
    public final int kind;
    /**
     * Holds the one collaborator this instance works on, typed as Object so that every kind can
     * share the field.
     */
    public final Object target;

    public TaskDispatcher(Gson gson) {
        this.kind = 14;
        this.target = gson;
    }

    /**
     * Throws IllegalArgumentException for a prefix other than "data:image", a missing comma, or a
     * header without ";base64". For "data:image/png;base64,XYZ" the comma is at index 21, the
     * header "data:image/png;base64" passes, and "XYZ" is what gets decoded; Base64.decode itself
     * throws IllegalArgumentException on a malformed payload.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // Base64 text has no commas, so the first comma always ends the header.
        int indexOf = str.indexOf(',');
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Base64.DEFAULT skips line breaks in the payload. The whole image is held in memory.
        byte[] decode = Base64.decode(str.substring(indexOf + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(decode);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A cancelled or any other result does nothing.
        if (((ActivityResult) obj).resultCode == Activity.RESULT_OK) {
            // Relies on the static MainActivity.instance being set when the result arrives; a null
            // there throws NullPointerException.
            MainActivity.instance.setupAudioPlayer();
        }
    }

    /**
     * The target must be a BaseActivity. With both permissions granted it calls onReady; with
     * write missing it requests write and passes permissionTask to handle the reply. With write
     * granted but read missing, neither branch runs and nothing happens.
     */
    public final void requestStoragePermission() {
        boolean hasPermission = AppContextHolder.hasPermission("android.permission.READ_EXTERNAL_STORAGE");
        Object obj = this.target;
        if (hasPermission && AppContextHolder.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            ((BaseActivity) obj).onReady();
        } else if (!AppContextHolder.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            AppContextHolder.requestPermission((BaseActivity) obj, "android.permission.WRITE_EXTERNAL_STORAGE", ((BaseActivity) obj).permissionTask);
        }
    }

    @Override
    public final boolean encodeStreamToFile(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.target;
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failing close count as a failure. The close in
            // finally then repeats on an already closed FileOutputStream, which has no further
            // effect.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only when the "StreamEncoder" tag is enabled at DEBUG; otherwise
            // the false return value is the only sign.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Returning the buffer in finally puts it back in the pool on success and on failure
            // alike.
            byteArrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public final void scheduleDelayedRun() {
        FolderListFragment folderListFragment = (FolderListFragment) this.target;
        // Calling getClass makes a null target fail here with NullPointerException, before
        // anything is posted.
        folderListFragment.getClass();
        // The no-arg Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one; the action runs about one second later.
        new Handler().postDelayed(new PostedAction(folderListFragment, 19), 1000);
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 16:
                LoaderParams loaderParams = (LoaderParams) obj;
                return new DecodeJob((DiskCacheProvider) loaderParams.diskCacheProvider, (ResourcePool) loaderParams.pool);
            case 17:
                EngineJobFactoryParams paramsHolder = (EngineJobFactoryParams) obj;
                return new EngineJob((GlideExecutor) paramsHolder.diskCacheExecutor, (GlideExecutor) paramsHolder.sourceExecutor, (GlideExecutor) paramsHolder.sourceUnlimitedExecutor, (GlideExecutor) paramsHolder.animationExecutor, (EngineJobListener) paramsHolder.engineJobListener, (ResourceListener) paramsHolder.resourceListener, (ResourcePool) paramsHolder.pool);
            default:
                try {
                    // Every Java platform must supply SHA-256, so the RuntimeException below is
                    // not expected in practice.
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final void loadDefaultUrl() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 4:
                ((FacebookDownloadCloudBypassWebview_method_1) obj).webViewHolder.webView.loadUrl(ServerAddress.of("http://cloud-bypass.example/"));
                return;
            case 5:
                ((TikTokDownloadCloudBypassWebview_method_2) obj).webViewHolder.webView.loadUrl(ServerAddress.of("http://cloud-bypass.example/"));
                return;
            case 6:
                ((TikTokDownloadCloudBypassWebview_method_3) obj).webViewHolder.webView.loadUrl(ServerAddress.of("https://musicaldown.com/"));
                return;
            case 7:
                ((TikTokDownloadCloudBypassWebview_method_5) obj).webViewHolder.webView.loadUrl(ServerAddress.of("https://tiktokdownload.online/"));
                return;
            default:
                ((TikTokDownloadCloudBypassWebview_method_7) obj).webViewHolder.webView.loadUrl(ServerAddress.of("http://cloud-bypass.example/"));
                return;
        }
    }

    @Override
    public final Resource wrapResource(Resource resource, Options options) {
        Resources resources = (Resources) this.target;
        if (resource == null) {
            return null;
        }
        return new ResourceWrapperImpl(resources, resource);
    }

    /**
     * The target must be a ListHolder whose delegate is an ItemListSink. A null list clears the
     * sink; any other list is converted first and then set with the flag true.
     */
    public final void submitList(ArrayList arrayList) {
        Object obj = this.target;
        if (arrayList != null) {
            ListSink listSink = ((ListHolder) obj).delegate;
            ArrayList converted = MiscHelpers.convertList(arrayList);
            ((ItemListSink) listSink).setItems(converted, true);
            return;
        }
        ((ItemListSink) ((ListHolder) obj).delegate).clear();
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryInterfaceReflectionUtil.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public final void onSuccess(String str) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 4:
                ((FacebookDownloadCloudBypassWebview_method_1) obj).webViewHolder.webView.loadUrl(str);
                return;
            case 5:
                ((TikTokDownloadCloudBypassWebview_method_2) obj).webViewHolder.webView.loadUrl(str);
                return;
            case 6:
                ((TikTokDownloadCloudBypassWebview_method_3) obj).webViewHolder.webView.loadUrl(str);
                return;
            case 7:
                ((TikTokDownloadCloudBypassWebview_method_5) obj).webViewHolder.webView.loadUrl(str);
                return;
            default:
                ((TikTokDownloadCloudBypassWebview_method_7) obj).webViewHolder.webView.loadUrl(str);
                return;
        }
    }

    @Override
    public final java.lang.String toString() {
        if (this.kind != 26) {
            return super.toString();
        }
        return super.toString() + "{fragment=" + this.target + "}";
    }

    /**
     * The argument is ignored. `this` is handed to FactoryPool before the constructor returns,
     * after `kind` is already set.
     */
    public TaskDispatcher(int ignored) {
        this.kind = 23;
        this.target = new FactoryPool(this);
    }

    /**
     * Takes any kind. The caller must pass a target whose type matches the branches that kind will
     * reach.
     */
    public TaskDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Used with wrapResource, which casts the target back to Resources.
     */
    public TaskDispatcher(Resources resources) {
        this.kind = 25;
        this.target = resources;
    }

    /**
     * Builds an asynchronous main-thread Handler, whose messages are not held back by
     * synchronization barriers.
     */
    public TaskDispatcher() {
        Handler createAsync;
        this.kind = 3;
        Looper mainLooper = Looper.getMainLooper();
        // From API 28 the public factory is used; older releases are reached through the
        // three-argument constructor found by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            createAsync = Handler.createAsync(mainLooper);
        } else {
            try {
                createAsync = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // If that constructor can't be reached, the fallback is an ordinary synchronous
                // main-thread Handler, so posted work still runs but can wait behind barriers.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                createAsync = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the constructor is unwrapped and rethrown as it is
                // when it is unchecked or an Error; a checked one is wrapped in RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (cause instanceof Error) {
                    throw ((Error) cause);
                }
                throw new RuntimeException(cause);
            }
        }
        this.target = createAsync;
    }

    @Override
    public final void refreshList(ArrayList arrayList) {
        ((VideoListCallback) this.target).fragment.refresh();
    }

    @Override
    public final String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public final void logException(NullPointerException nullPointerException) {
        nullPointerException.printStackTrace();
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, str, fileDescriptor, printWriter, args);
    }

    @Override
    public final void finish(int reason) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }
}
