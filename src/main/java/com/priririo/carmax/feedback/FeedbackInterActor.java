/*
 * Contract for submitting the four feedback fields and reporting the outcome to a listener.
 */
package com.priririo.carmax.feedback;

/**
 * FeedbackInterActor
 */
public interface FeedbackInterActor {
    void sendFeedback(FeedbackOnFinishedListener listener, String userName, String mobile, String email, String feedback);
}
