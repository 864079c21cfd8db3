/*
 * Lists the operations an implementer supplies for screens, session handling and messages. Only
 * restoreSession suspends: it takes a FragmentActivity and completes through its Continuation.
 * Every other method returns void.
 */
package app.account;

import androidx.fragment.app.FragmentActivity;
import com.meldetor.shared.api.model.LogoutReason;
import kotlin.coroutines.Continuation;

public interface AuthController {

    void showLoginScreen();

    void navigateHome();

    void showSplash();

    void startSync();

    void refreshToken();

    void closeScreen();

    void showForgotPassword();

    void openSettings();

    void showError(String message);

    Object restoreSession(FragmentActivity activity, Continuation<? super kotlin.Unit> cont);

    void showToast(String message);

    void clearSession();

    void showSignupScreen();

    void showLogoutMessage(LogoutReason logoutReason);

    void hideKeyboard();

    void dismissProgress();
}
