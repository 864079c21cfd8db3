/*
 * Dialog for a lapsed membership. When its view is set up, it clears stored data, logs the user
 * out with the SUBSCRIPTION_EXPIRED reason and reports the PAYMENT_EXPIRED screen. Either button
 * then closes the activity stack and opens login. TemplateDialog supplies the layout through the
 * resource hooks overridden here, and supplies the injected helpers that onViewCreated uses.
 */
package com.qualarel.zumba.view.membership;

import com.qualarel.zumba.R;
import com.qualarel.zumba.analytics.Screen;
import com.qualarel.zumba.analytics.ScreenName;
import com.qualarel.zumba.shared.dialog.TemplateDialog;
import com.qualarel.zumba.utils.LogoutHelper;
import com.qualarel.zumba.view.login.LoginActivity;

import java.util.Objects;

public class SubscriptionExpiredDialog extends TemplateDialog {
    public static final String TAG = SubscriptionExpiredDialog.class.getName();

    public static SubscriptionExpiredDialog newInstance() {
        SubscriptionExpiredDialog dialog = new SubscriptionExpiredDialog();
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme);
        return dialog;
    }

    @Override
    protected void onViewCreated() {
        clearHelper.clearAllData();
        logoutHelper.logout(LogoutHelper.Reason.SUBSCRIPTION_EXPIRED);
        // requireNonNull throws if the dialog is no longer attached to an activity.
        analytics.sendScreen(new ScreenName(Objects.requireNonNull(getActivity()), Screen.PAYMENT_EXPIRED));
    }

    @Override
    protected void onLeftBtnClick() {
        logoutUser(false);
    }

    @Override
    protected void onRightBtnClick() {
        logoutUser(true);
    }

    @Override
    protected Integer imageRes() {
        return R.drawable.ic_membership;
    }

    /**
     * The left button passes false and the right passes true. finishAffinity closes this activity
     * and those below it in the task with the same affinity before LoginActivity starts.
     */
    private void logoutUser(boolean updateProfile) {
        Objects.requireNonNull(getActivity()).finishAffinity();
        getActivity().startActivity(LoginActivity.newIntentUpdateProfile(getActivity(),
                updateProfile));
    }

    @Override
    protected int leftBtnRes() {
        return R.string.membership_exit;
    }

    @Override
    protected int rightBtnRes() {
        return R.string.membership_update;
    }

    @Override
    protected int subtitleRes() {
        return R.string.membership_subtitle;
    }

    @Override
    protected int titleRes() {
        return R.string.hold_on_there;
    }
}
