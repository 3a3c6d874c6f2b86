// Stand-in for the THEOplayer SDK's error codes (no registry here serves the SDK).
package com.theoplayer.android.api.error

enum class ErrorCode { CONTENT_PROTECTION_INTERNAL_ERROR, MEDIA_DECODE_ERROR, SOURCE_INVALID }

class THEOplayerException(val code: ErrorCode, message: String) : Exception(message)
