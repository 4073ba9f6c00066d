package com.veldedex.tcomm

import com.veldedex.tcomm.scheme.CommandArgument
import com.veldedex.tcomm.scheme.FunctionOwner
import com.veldedex.tcomm.scheme.FunctionResult
import com.veldedex.tcomm.scheme.SchemeParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchemeTest {
    /** A page host that records the commands it gets and the scripts sent back. */
    private class Host : FunctionOwner {
        val calls = ArrayList<String>()
        val scripts = ArrayList<String>()
        override fun open(cmdSeq: String, uri: String, onComplete: (FunctionResult) -> Unit) {
            calls += "open $cmdSeq $uri"
            // Completing at once lets the parser send its callback script right away. addDevice
            // and needUpdate never complete, so they produce no script.
            onComplete(FunctionResult(0))
        }
        override fun close(cmdSeq: String) { calls += "close $cmdSeq" }
        override fun addDevice(cmdSeq: String, onComplete: (FunctionResult) -> Unit) { calls += "addDevice $cmdSeq" }
        override fun needUpdate(cmdSeq: String, tag: String, onComplete: (FunctionResult) -> Unit) { calls += "needUpdate $cmdSeq $tag" }
        override fun getToken(cmdSeq: String, refresh: Boolean, onComplete: (FunctionResult) -> Unit) {
            calls += "getToken $cmdSeq $refresh"
            // The extra token argument appears in the callback JSON after resultCode and
            // resultMsg.
            onComplete(FunctionResult(0).apply { setArg("token", "T") })
        }
        override fun execJs(jsStr: String) { scripts += jsStr }
    }

    @Test
    fun schemeUrlsBecomeCommandsOrAreIgnored() {
        val host = Host()
        val parser = SchemeParser(host)
        // The uri value is fully percent-decoded, and its own query and fragment survive intact.
        parser.execute("tcomm://function/open?cmdSeq=7&uri=https%3A%2F%2Fa.example%2Fp%3Fx%3D1%26y%3D2%23%2Fz")
        // Host and command match regardless of case, and tag TRUE arrives as refresh true. The
        // non-numeric cmdSeq a"b is quoted and escaped in its callback, while 7 above goes
        // unquoted.
        parser.execute("tcomm://FUNCTION/GetToken?tag=TRUE&cmdSeq=a%22b")
        // A missing cmdSeq becomes an empty string.
        parser.execute("tcomm://function/close")
        // A key written without a value reads as empty.
        parser.execute("tcomm://function/needUpdate?cmdSeq=-1&tag")
        // Each of these is dropped: another scheme, no command, an empty host, a host other than
        // function, an unknown command, and an undecodable escape.
        for (bad in listOf("https://a.example/function/open", "tcomm://function", "tcomm:///open?cmdSeq=1",
                "tcomm://widget/open?cmdSeq=1", "tcomm://function/reboot?cmdSeq=1", "tcomm://function/close?cmdSeq=%ZZ")) {
            parser.execute(bad)
        }
        assertEquals(listOf("open 7 https://a.example/p?x=1&y=2#/z", "getToken a\"b true", "close ", "needUpdate -1 "), host.calls)
        assertEquals(listOf("onTCommSchemeCallback(7,{\"resultCode\":0,\"resultMsg\":\"\"})",
            "onTCommSchemeCallback(\"a\\\"b\",{\"resultCode\":0,\"resultMsg\":\"\",\"token\":\"T\"})"), host.scripts)
    }

    @Test
    fun commandArgumentsTakeTheTypeOfTheirDefault() {
        val args = CommandArgument(mapOf("n" to "12", "big" to "9000000000", "f" to "2.5", "yes" to "TRUE",
            "no" to "yes", "bad" to "1x", "empty" to ""))
        // 9000000000 is beyond Int range, so it parses only against a Long default. f becomes a
        // Float or a Double depending on the default. Boolean parsing ignores case, and any other
        // text, such as yes, gives false.
        assertEquals(listOf<Any>(12, 9000000000L, 2.5f, 2.5, true, false),
            listOf(args.getArg("n", 0), args.getArg("big", 0L), args.getArg("f", 0f), args.getArg("f", 0.0),
                args.getArg("yes", false), args.getArg("no", true)))
        // Values that fail to parse (1x, or 9000000000 against an Int) give the default. An empty
        // or missing value also gives the String default, and a String default returns the raw
        // text.
        assertEquals(listOf<Any>(7, 3, "d", "d", "12"),
            listOf(args.getArg("bad", 7), args.getArg("big", 3), args.getArg("empty", "d"), args.getArg("missing", "d"), args.getArg("n", "")))
    }
}
