/*
 * The three states are classes, not objects, so a state is told apart with is checks, not
 * equality.
 */
package login

/**
 * The state of the user's login request that Home observes (HomeBackPressCallback's mode 1 records
 * a LoggedIn state in preferences).
 */
sealed class LoginState

class LoginLoading : LoginState()

class LoginFailed : LoginState()

class LoggedIn : LoginState()
