package com.lanvavio.user.screens.profile.presenter;

import java.io.File;

/**
 * Interface for profile fragment to update profile
 */
public interface IProfilePresenter {
    /**
     * Each update call changes a single profile field only.
     */
    void updateName(String name);
    void updateGender(String gender);
    void updateImage(String id);
    void uploadFile(File file);
}
