package qualarel.com.zumbacommons.download
