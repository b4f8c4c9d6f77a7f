package com.melvobex.scanning.onboarding.model;

/**
 * Bean to hold default credentials such as default username, password
 * or default scanner name
 */
public final class DefaultCredentials {
    /**
     * All three values are fixed at construction and stored as given. None is checked for null or
     * empty.
     */
    private final String userName;
    private final String password;
    private final String scannerName;

    public DefaultCredentials(String userName, String password, String scannerName) {
        this.userName = userName;
        this.password = password;
        this.scannerName = scannerName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getScannerName() {
        return scannerName;
    }
}
