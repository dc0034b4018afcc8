package it.storelink.mango.api.auth;

/**
 * OAuth flows that are supported by this client
 */
public enum OAuthFlow {
    /**
     * Constant names are lowercase, so name() and valueOf() use exactly these spellings.
     */
    accessCode, implicit, password, application
}
