/*
 * Lists the snackbar kinds; the no-connection message is the only one.
 */
package unnamed;

/**
 * The kinds of message that AppUtils.showSnackbar shows.
 */
public enum SnackbarType {
  NO_CONNECTION
}
