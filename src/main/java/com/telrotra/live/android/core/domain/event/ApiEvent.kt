package com.telrotra.live.android.core.domain.event

/**
 * It represent an event in the API mainly,like success or failure to execute a task
 * but without input data to process
 */
interface ApiEvent
