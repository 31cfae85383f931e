<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>查询</title></head>
<body><h1>查询</h1>
<form action="searchMobile.jsp" method="get"><input name="keyword"/><button type="submit">查询</button></form>
</body></html>
