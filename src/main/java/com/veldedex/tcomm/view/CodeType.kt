package com.veldedex.tcomm.view

/**
 * The kind of one character of VerifyCodeView's code: a letter or a digit.
 */
sealed class CodeType
object CodeTypeChar : CodeType()
object CodeTypeNumber : CodeType()
