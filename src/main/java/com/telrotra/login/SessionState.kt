/*
 * Two-valued session flag: VALID or INVALID, no other states.
 */
package com.telrotra.login

enum class SessionState {
    VALID,
    INVALID
}
