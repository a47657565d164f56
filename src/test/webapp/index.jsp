<html><body>Hello ${name}</body></html>
