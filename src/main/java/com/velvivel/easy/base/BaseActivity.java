/*
 * Every screen extends this class and supplies getLayoutId and initView; onCreate calls them in a
 * fixed order. setTitle, setBackBtnGone and showToast are shared helpers for subclasses, and the
 * title-bar fields they use are non-null only between binding in onCreate and unbinding in
 * onDestroy.
 */
package com.velvivel.easy.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvivel.easy.R;

/**
 * Base of every screen: sets the layout from getLayoutId, binds its views and runs initView. The
 * title bar's back button (android:onClick="back") closes the screen.
 */
public abstract class BaseActivity extends Activity {
    @BindView(R.id.back)
    ImageButton mback;
    @BindView(R.id.titletxt)
    TextView mtitletxt;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up the title bar views in
        // it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Runs last, so a subclass's initView can already use every bound field.
        initView();
    }

    public void back(View view) {
        finish();
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), because String
     * is the more specific type.
     */
    public void setTitle(String title) {
        mtitletxt.setText(title);
    }

    public void setBackBtnGone() {
        mback.setVisibility(View.GONE);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
