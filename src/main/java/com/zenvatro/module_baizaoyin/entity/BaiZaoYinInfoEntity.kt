package com.zenvatro.module_baizaoyin.entity

/** One white-noise sound of assets/baizao.json: its file name, audio URL and cover URL. */
data class BaiZaoYinInfoEntity(
    val name: String,
    val oss_file: String,
    val oss_file1: String
)
