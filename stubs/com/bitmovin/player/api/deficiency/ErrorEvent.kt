// Stand-in for the Bitmovin player SDK's error types (no registry here serves the SDK).
package com.bitmovin.player.api.deficiency

interface ErrorCode

/** An event that reports an error: a code and a message. */
interface ErrorEvent {
    val code: ErrorCode
    val message: String
}

enum class PlayerErrorCode : ErrorCode { General, LicenseKeyNotFound, DecoderGeneral }

enum class SourceErrorCode : ErrorCode { General, FileNotFound, DrmGeneral }
