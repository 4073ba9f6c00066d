package com.veldedex.tcomm.model

import com.google.gson.annotations.SerializedName

//系统登录用户信息
data class User(val id: Int, //用户id，号码
                @SerializedName("email") val account: String, //登录账号，邮箱
                val name: String, //用户名
                @SerializedName("avatar") val picture: String?, //用户头像
                val language: String, //语言偏好
                @SerializedName("message_push") val pushSwitch: Boolean,  //推送总开关
                @SerializedName("high_alarm_push") val highAlarmPushSwitch: Boolean, //高级告警推送开关
                @SerializedName("common_alarm_push") val commonAlarmPushSwitch: Boolean, //一般告警推送开关
                @SerializedName("app_push") val appPushSwitch: Boolean,  //app推送开关
                @SerializedName("email_push") val emailPushSwitch: Boolean,  //邮件推送开关
                @SerializedName("agent_email") val agentEmail: String //邮件代理email
)
