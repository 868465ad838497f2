package com.rensalio.awgame.model;

/**
 * Share data for inviting friends to a room; SystemInfo caches it.
 */
public class ShareInfo {
}
