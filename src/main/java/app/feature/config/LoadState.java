/*
 * Lists the four stages of a load, from not started through loading to success or error.
 */
package app.feature.config;

public enum LoadState {
   NOT_LOADED,
   LOADING,
   SUCCESS,
   ERROR;
}
