// Stand-in for the Wootric survey SDK (com.wootric:wootric-sdk-android), which no registry here serves.
// Keeps the survey settings the app gives it; there is no survey service here, so no survey is shown.
package com.wootric.androidsdk;

import android.app.Activity;

import java.util.HashMap;

public class Wootric {
    private final String clientId;
    private final String accountToken;
    private String endUserEmail;
    private int surveyColor;
    private int scoreColor;
    private int thankYouButtonBackgroundColor;
    private HashMap<String, String> properties = new HashMap<>();
    private String languageCode;

    private Wootric(String clientId, String accountToken) {
        this.clientId = clientId;
        this.accountToken = accountToken;
    }

    public static Wootric init(Activity activity, String clientId, String accountToken) {
        return new Wootric(clientId, accountToken);
    }

    public void setEndUserEmail(String endUserEmail) {
        this.endUserEmail = endUserEmail;
    }

    public void setSurveyColor(int colorResId) {
        this.surveyColor = colorResId;
    }

    public void setScoreColor(int colorResId) {
        this.scoreColor = colorResId;
    }

    public void setThankYouButtonBackgroundColor(int colorResId) {
        this.thankYouButtonBackgroundColor = colorResId;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
