package com.zennetec.snowchat.repo;

/**
 * Delivery status of a response.
 */
public enum ResponseDeliveredStatus {
    /** A past item that has not been answered and is not the actively awaited item. */
    UNANSWERED_PAST_ITEM,
    /** An item that has requested the user to respond. */
    AWAITING_USER_RESPONSE,
    /** An item that has been delivered, or that does not require a user response. */
    DELIVERED_OR_NA,
    /** An item that has not yet been delivered. */
    PENDING,
    /** An item that has failed to be delivered. */
    FAILED
}
