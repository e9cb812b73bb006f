package com.getcapacitor.community.fcm;

import com.getcapacitor.Plugin;

// Stand-in for the community FCM plugin: Firebase Cloud Messaging is a Google service.
public class FCMPlugin extends Plugin {
}
