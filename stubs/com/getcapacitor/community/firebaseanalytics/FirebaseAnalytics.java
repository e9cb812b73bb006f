package com.getcapacitor.community.firebaseanalytics;

import com.getcapacitor.Plugin;

// Stand-in for the community Firebase Analytics plugin: Firebase is a Google service.
public class FirebaseAnalytics extends Plugin {
}
