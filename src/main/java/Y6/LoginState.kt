package Y6

/**
 * The state of the user's login request that Home observes (HomeBackPressCallback kind 1):
 * d_2 loading, e_2 failed, f_2 logged in.
 */
sealed class g_2

class d_2 : g_2()

class e_2 : g_2()

class f_2 : g_2()
