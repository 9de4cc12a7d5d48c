/*
 * Shows the app's name and version, the size of its cache and a language label, and asks a remote
 * server whether a newer version exists. initView fills the labels, then sends an asynchronous
 * GET. Its callback runs off the main thread and posts the result back through runOnUiThread. That
 * result sets isupdate, which update reads when the user taps the update row, so a tap before a
 * good reply arrives does nothing. clearCache empties the cache once the user confirms in a popup
 * and resets the size label two seconds later.
 */
package com.velvivel.easy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velvivel.easy.base.BaseActivity;
import com.velvivel.easy.util.DataCleanManager;
import com.velvivel.easy.util.PopupWindowUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView mversion;

    @BindView(R.id.appname)
    TextView mappname;

    @BindView(R.id.cache)
    TextView mcache;

    @BindView(R.id.language)
    TextView mlanguage;

    /**
     * Written only by the version-check callback; it stays false until a successful reply with
     * resultCode 0, so the update row does nothing until then.
     */
    private boolean isupdate;
    private static final String TAG = "updateVersion";

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.about));
        mappname.setText("Uov Easy V" + getAppVersionName(this));
        mlanguage.setText("En");
        // If measuring the cache throws, the cache label keeps whatever the layout set, and the
        // version check below still runs.
        try {
            getCacheData();
        } catch (Exception e) {

        }

        // The query sends the integer versionCode, not the display name. A reply with resultCode 0
        // is taken as "update available". The system property update.server points the check at
        // another server.
        String url = System.getProperty("update.server", "https://www.update-server.example") + "/visitingUser/wifiAppUpgrade" + "?ver=" + getAppVersionCode(this) + "&appName=" + "uoveasy";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts null so that a missing field and a body that fails to parse both lead to
                // the early return below; the body is read and parsed before the HTTP status is
                // looked at.
                Integer code = null;
                try {
                    JSONObject object = JSON.parseObject(response.body().string());
                    code = object == null ? null : object.getInteger("resultCode");
                } catch (JSONException e) {
                    // A body that is not JSON, such as an error page, gives no resultCode.
                }
                final Integer resultCode = code;
                // An error status or an answer without resultCode leaves the label and isupdate as
                // they were, as onFailure does.
                if (!response.isSuccessful() || resultCode == null) {
                    Log.d(TAG, "onResponse: " + response.code());
                    return;
                }
                // The label and flag are changed through runOnUiThread, so isupdate is written and
                // read on the UI thread only.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == 0) {
                            isupdate = true;
                            mversion.setText(AboutActivity.this.getString(R.string.hasversion));
                        } else {
                            isupdate = false;
                            mversion.setText(AboutActivity.this.getString(R.string.noversion));
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.updatelayout)
    public void update(View view) {
        if (isupdate) {
            // With an update available, a popup's OK opens this app's page in the Play Store app.
            // If that app is not installed, startActivity throws and the exception is only logged.
            PopupWindowUtil.createCancelWindow(this, getString(R.string.updatetips), new PopupWindowUtil.IOKClick() {
                @Override
                public void okClick() {
                    try {
                        Uri uri = Uri.parse("market://details?id=com.velvivel.easy");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.android.vending");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Supplies the ver query parameter; if the package lookup fails it returns 1, so the server is
     * asked about ver=1.
     */
    public int getAppVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 计算缓存的大小
     */
    private void getCacheData() throws Exception {
        // Any exception from DataCleanManager reaches the caller; initView catches and ignores it.
        String totalSize  = DataCleanManager.getTotalCacheSize(this);
        mcache.setText(totalSize);
    }

    @OnClick(R.id.clearlayout)
    public void clearCache(View view){
        PopupWindowUtil.createCancelWindow(this, getString(R.string.activity_about_clear_cache_remind), new PopupWindowUtil.IOKClick() {
            @Override
            public void okClick() {
                DataCleanManager.clearAllCache(AboutActivity.this);
                // The Handler is created on the UI thread, so the delayed reset runs there. After
                // 2000 ms the label is set to the fixed text "0k" and the cache is not measured
                // again.
                final Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mcache.setText("0k");
                    }
                }, 2000);
            }
        });
    }

    /**
     * Returns "1.0.0" when the lookup fails.
     */
    public static String getAppVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

}
