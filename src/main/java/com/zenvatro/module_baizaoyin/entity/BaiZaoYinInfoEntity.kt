package com.zenvatro.module_baizaoyin.entity

/** One white-noise sound of assets/baizao.json: file name, audio URL and cover URL. */
class BaiZaoYinInfoEntity(
    var name: String = "",
    var oss_file: String = "",
    var oss_file1: String = ""
)
