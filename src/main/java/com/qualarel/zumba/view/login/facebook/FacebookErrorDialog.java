/*
 * Dialog for a failed Facebook login that offers cancel or connect. It is built from the resource
 * hooks below, and only the right button does work: it opens the membership page and then
 * dismisses.
 */
package com.qualarel.zumba.view.login.facebook;

import com.qualarel.zumba.R;
import com.qualarel.zumba.shared.dialog.TemplateDialog;
import com.qualarel.zumba.utils.ChromeTab;

public class FacebookErrorDialog extends TemplateDialog {
    public static final String TAG = FacebookErrorDialog.class.getName();

    public static FacebookErrorDialog newInstance() {
        FacebookErrorDialog dialog = new FacebookErrorDialog();
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme);
        return dialog;
    }

    @Override
    protected void onLeftBtnClick() {
        dismiss();
    }

    @Override
    protected void onRightBtnClick() {
        // Passes the activity, the membership_url string and the webview_account string to
        // ChromeTab, then dismisses so the dialog is closed once the page opens.
        ChromeTab.openChromeTabOrWebview(getActivity(), getString(R.string.membership_url), getResources().getString(R.string.webview_account));
        dismiss();
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    protected Integer imageRes() {
        return R.drawable.ic_exclamation;
    }

    @Override
    protected int leftBtnRes() {
        return R.string.cancel;
    }

    @Override
    protected int rightBtnRes() {
        return R.string.facebook_error_connect;
    }

    @Override
    protected int subtitleRes() {
        return R.string.facebook_error_subtitle;
    }

    @Override
    protected int titleRes() {
        return R.string.hold_on_there;
    }
}
