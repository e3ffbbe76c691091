package com.raltanor.raltanor.postgraduate.course

import kotlinx.coroutines.delay

/**
 * Never returns; samples once a second until its coroutine is cancelled.
 */
internal suspend fun GSCourseActivity.pollStudyStatus() {
    delay(1000)
    while (true) {
        // status 2: the video is playing, so study time counts up
        if (mHtSdk.videoCurrentStatus == 2) {
            isUserPause = false
            studyTime++
        } else {
            isUserPause = true
        }
        delay(1000)
    }
}
