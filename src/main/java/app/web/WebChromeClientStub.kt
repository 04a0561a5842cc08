package app.web

import android.webkit.WebChromeClient

/**
 * The WebChromeClient of the app's web screens (written also as base.WebChromeClientStub and
 * web.WebChromeClientStub): the platform's default behaviour. The kind names the screen.
 */
class WebChromeClientStub @JvmOverloads constructor(val kind: Int = 0) : WebChromeClient()
