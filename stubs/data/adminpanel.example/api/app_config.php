{"status": true,
 "allwebsites": [
  {"websitename": "Instagram", "websiteurl": "", "websitesshowtatue": "true", "websitestatue": "true"},
  {"websitename": "TikTok", "websiteurl": "", "websitesshowtatue": "true", "websitestatue": "true"},
  {"websitename": "Facebook", "websiteurl": "", "websitesshowtatue": "true", "websitestatue": "true"},
  {"websitename": "Twitter", "websiteurl": "", "websitesshowtatue": "true", "websitestatue": "false"}
 ]}
