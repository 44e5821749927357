package chat

class ChatBean
