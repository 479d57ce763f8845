package com.cb.social

import android.app.Application

/** The app's Application; what starts with it is declared to androidx.startup in the manifest. */
class SocialApp : Application()
