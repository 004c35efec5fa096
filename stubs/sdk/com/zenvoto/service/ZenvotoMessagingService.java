// Stand-in for the Zenvoto SDK's ZenvotoMessagingService (not served on Maven Central): the Firebase
// messaging service through which the SDK receives its pushes. It shows no notification; the app's
// subclass keeps each message's link for the next start.
package com.zenvoto.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class ZenvotoMessagingService extends FirebaseMessagingService {
}
