// Stand-in for the Sprig (UserLeap) survey SDK (com.userleap:userleap-android-sdk), which no registry here serves.
// Whether a survey is ready to show.
package com.userleap;

public enum SurveyState {
    READY, NO_SURVEY
}
