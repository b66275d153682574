package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

/**
 * The user's application state for a job: 0 when not applied, else the application status.
 */
public class BeforeApplyEntity implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }
}
