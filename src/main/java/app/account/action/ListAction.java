/*
 * Declares five constants, Add, Remove, RemoveAll, Update and UpdateAll, and nothing else.
 */
package app.account.action;

public enum ListAction {
    Add, Remove, RemoveAll, Update, UpdateAll
}
