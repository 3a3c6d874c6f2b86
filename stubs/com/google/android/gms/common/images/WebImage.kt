// Stand-in for Google Play services' WebImage (play-services-base is served by no registry here).
package com.google.android.gms.common.images

import android.net.Uri

data class WebImage(val url: Uri)
